/*
 * Runs a timed splash screen before handing over to the game canvas. A thread started in the
 * constructor bumps frame every 100 ms and requests a repaint. Below frame 25, paint reveals the
 * slogan, then centres logo and slogan; after that, images slide in over a background. Once frame
 * passes a bound computed from image and screen widths, the thread clears the images under the
 * object lock that paint also holds, starts the game's repaint thread and makes the game canvas
 * current.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends FullCanvas implements Runnable{
	
	Image logoImage; 
	Image sloganImage;
	Image bboxImage;
	Image mImage;
	Image mdImage;
	Image mdlImage;
	
	int frame=0;
	Thread animThread;
	
	Rein midlet;
	GameCanvas nextScreen;
	boolean done=false;
	
	public SplashCanvas(Rein midlet){
		super();
		this.midlet=midlet;
		this.nextScreen=new GameCanvas(midlet);
			try{
				logoImage=Image.createImage("/monternet.png");
				sloganImage=Image.createImage("/slogan.png");
				bboxImage=Image.createImage("/bbox50.png");
				mImage=Image.createImage("/m.png");
				mdImage=Image.createImage("/md.png");
				mdlImage=Image.createImage("/mdl.png");
			}
			catch(Exception e){}
		// All images are loaded before the thread starts, since run and paint read their widths.
		animThread=new Thread(this);
		animThread.start();
	}
	
	public void run(){
		while(!done){
			try{
				Thread.sleep(100);
				frame++;
				// The bound adds 25 first-phase frames, the frames for mdImage to reach rest, the
				// frames for mdlImage to slide in, and 10 frames of hold. For a 128 px screen with
				// md 40, m 48, mdl 60: 25 + (40+20)/10 + (128-34)/10 + 10 = 25+6+9+10 = 50, so the
				// handover happens at frame 51.
				if(frame > (25+(mdImage.getWidth()+(getWidth() - mdImage.getWidth() - mImage.getWidth())/2)/10+(getWidth() - (getWidth() - mdlImage.getWidth())/2)/10+10)){
					// Dropping the references lets the images be collected once the game screen
					// takes over. The lock waits out a paint that is still reading them.
					synchronized(this){
						done = true;
						logoImage = null;
						sloganImage = null;
						bboxImage = null;
						mImage = null;
						mdImage = null;
						mdlImage = null;
					}
					nextScreen.repaintThread.start();
					Display.getDisplay(midlet).setCurrent(nextScreen);
				}
			}
			catch(Exception e){}
			// Still runs once after done is set, but paint then returns without drawing.
			repaint();	
		}
	}
	
	public synchronized void paint(Graphics g){
		
		if(done){
			return;
		}
		if(frame < 25){ //SLOGAN
			g.setColor(0xFFFFFF);
			g.fillRect(0,0,getWidth(),getHeight());
			if(frame > 12){ //MONTERNET & SLOGAN
				g.drawImage(logoImage,(getWidth()-logoImage.getWidth())/2,(getHeight()-logoImage.getHeight())/2,Graphics.TOP|Graphics.LEFT);
				g.drawImage(sloganImage,(getWidth()-logoImage.getWidth())/2,((getHeight()-logoImage.getHeight())/2)+logoImage.getHeight(),Graphics.TOP|Graphics.LEFT);
			}
			else{ //SLIDE in 
				// The clip width grows 10 px per frame over a 20 px tall band, so at frame 5 the
				// left 50 px of the slogan show.
				drawClipped(g,sloganImage,(getWidth()-logoImage.getWidth())/2,((getHeight()-logoImage.getHeight())/2)+logoImage.getHeight(),0,0,frame*10,0x14);			
			}
		}
		else{
			g.setColor(0xFFFFFF);
			g.fillRect(0,0,getWidth(),getHeight());
			g.drawImage(bboxImage,0,0,Graphics.TOP|Graphics.LEFT);
			// mdImage is anchored by its right edge, which moves 10 px per frame until it reaches
			// the left margin plus its width, where mImage begins.
			if((frame-25)*10 < mdImage.getWidth()+(((getWidth()-mdImage.getWidth()-mImage.getWidth())/2))){
				g.drawImage(mdImage,(frame-25)*10,((getHeight()-mdImage.getHeight())/2)+5,Graphics.TOP|Graphics.RIGHT);			
			}
			else{
				g.drawImage(mdImage,mdImage.getWidth()+((getWidth()-mdImage.getWidth()-mImage.getWidth())/2),((getHeight()-mdImage.getHeight())/2)+5,Graphics.TOP|Graphics.RIGHT);
			}
			if((frame-25)*10 > mdImage.getWidth()+(((getWidth()-mdImage.getWidth()-mImage.getWidth())/2))){
				// mdlImage enters from the right edge at 10 px per frame, counted from the frame
				// mdImage stopped, until its left edge reaches the centred position.
				if(getWidth()-(frame-25-(mdImage.getWidth()+((getWidth()-mdImage.getWidth()-mImage.getWidth())/2))/10)*10 > (getWidth()-mdlImage.getWidth())/2){
					g.drawImage(mdlImage,getWidth()-(frame-25-(mdImage.getWidth()+((getWidth()-mdImage.getWidth()-mImage.getWidth())/2))/10)*10,((getHeight()-mdImage.getHeight())/2)+mdImage.getHeight()+10,Graphics.TOP|Graphics.LEFT);	
					
				}
				else{
					// With a right anchor, x = width + centred x puts the left edge at the centred
					// position.
					g.drawImage(mdlImage,mdlImage.getWidth()+((getWidth()-mdlImage.getWidth())/2),((getHeight()-mdImage.getHeight())/2)+mdImage.getHeight()+10,Graphics.TOP|Graphics.RIGHT);
					g.drawImage(mImage,((getWidth()-mdImage.getWidth()-mImage.getWidth())/2)+mdImage.getWidth(),((getHeight()-mdImage.getHeight())/2)-20+5,Graphics.TOP|Graphics.LEFT);
				}
			}
		}
	}
	
	public void drawClipped(Graphics g,Image img,int x,int y,int x1,int y1,int w,int h){
		int cx=g.getClipX();
		int cy=g.getClipY();
		int cw=g.getClipWidth();
		int ch=g.getClipHeight()+16;
	
		// The image is drawn shifted by (x1, y1), so only its w-by-h region from that offset lands
		// in the clip.
		g.setClip(x,y,w,h);
		g.drawImage(img,(x-x1),(y-y1),Graphics.TOP|Graphics.LEFT);
		g.setClip(cx,cy,cw,ch);
	}
}
