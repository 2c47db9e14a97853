import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public class GameCanvas extends FullCanvas{
	
	int[] pieceX={20,80,140};
	int[] pieceY={0,70,140};
	int pieceSize=16;
	
	Rein midlet;
	public RepaintThread repaintThread=new RepaintThread(this);
	
	public GameCanvas(Rein midlet){
		super();
		this.midlet=midlet;
		// Nothing else turns the updates on. 100 ms is the splash's frame time, so each move shows.
		repaintThread.updateEnabled=true;
		repaintThread.sleepMillis=100;
	}
	
	/**
	 * Moves each piece 10 px down, and back to the top once it has passed the bottom edge.
	 */
	public void updatePieces(){
		for(int i=0;i<pieceY.length;i++){
			pieceY[i]+=10;
			if(pieceY[i]>=getHeight()){
				pieceY[i]=0;
			}
		}
	}
	
	public void paint(Graphics g){
		g.setColor(0xFFFFFF);
		g.fillRect(0,0,getWidth(),getHeight());
		g.setColor(0x000000);
		for(int i=0;i<pieceX.length;i++){
			g.fillRect(pieceX[i],pieceY[i],pieceSize,pieceSize);
		}
	}
}
