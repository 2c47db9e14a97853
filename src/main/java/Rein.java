import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Rein extends MIDlet {
	public Display display;

	public Rein() {
	}

	public void startApp() {
		// On resume after pauseApp the splash or game is still current.
		if (display != null) {
			return;
		}
		display = Display.getDisplay(this);
		SplashCanvas splash = new SplashCanvas(this);
		// The splash screen builds the game canvas and switches to it when done.
		display.setCurrent(splash);
	}

	public void pauseApp() {
	}

	public void idle() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();

	}
}
