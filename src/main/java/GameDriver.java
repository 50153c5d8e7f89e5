/*
 * Opens an undecorated, non-resizable window at the top-left corner, twice the screen's width and
 * as tall as it, and shows a GamePane of that size.
 */
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class GameDriver {
	static Dimension  dim = Toolkit.getDefaultToolkit().getScreenSize();
	
	
	public static void main(String[] args) throws InterruptedException
	{		
		// The width is doubled before the frame, Global and GamePane read dim, so all of them get
		// the widened size, e.g. a 1920x1080 screen gives 3840x1080.
		dim.setSize(dim.getWidth()*2,dim.getHeight());
		JFrame frame = new JFrame("An Awesome Game by Jordan Smith");
		frame.setSize(dim);
		frame.setLocation(0,0);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		frame.setUndecorated(true);
		frame.setResizable(false);
		
		Global.screen_width  = (int) dim.getWidth ();
		Global.screen_height = (int) dim.getHeight();
		
		
		

		GamePane theGame = new GamePane(dim);
		frame.setContentPane(theGame);
		frame.setVisible(true);
	}
	
	
	
	
}
