/**
 * Drives a game canvas from public flags: while running it optionally repaints, yields, sleeps
 * sleepMillis, then optionally calls updatePieces, so updates follow each repaint request.
 * Interruption ends the loop and prints a message.
 */
public class RepaintThread extends Thread {

	public boolean running = true;
	public boolean paused = false;
	public boolean repaintEnabled = true;
	public boolean updateEnabled = false;
	public int sleepMillis = 0;
	
	public GameCanvas canvas;

	public RepaintThread(GameCanvas c) {
		canvas = c;
	}

	public void run() {
		try {
			while (running) {
				if (repaintEnabled) {
					canvas.repaint();
				}
				Thread.yield();
				Thread.sleep(sleepMillis);
				
				if(updateEnabled) {
					canvas.updatePieces();
				}
			}
		} catch (InterruptedException e) {
			System.out.println("\u7262\u78d0\u53cd\u98d8 \u6297\u5bc7"+e.getMessage());
		}
	}

}
