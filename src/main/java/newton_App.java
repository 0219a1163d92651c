/*
 * Builds the window, loads the images from resources beside the class, and waits for them with a
 * MediaTracker. It then creates a 500×400 offscreen buffer, hands it to the canvas with the
 * images, and starts the Move thread. Replay resets the canvas and restarts the thread after a
 * manual run ends. The repeat checkbox sets auto, which the Move thread reads each frame. The
 * words checkbox toggles the canvas captions.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

@SuppressWarnings("serial")
class newton_App extends JFrame implements ActionListener, ItemListener {
   mycanvas c;
   Move move;
   /**
    * auto is written on the event thread and read by the Move thread to choose between stopping
    * and looping.
    */
   boolean barMove, auto = false;
   float initialBarX, initialMouseX;
   JButton replay;
   JCheckBox words, repeat;
   MediaTracker mt;
   Image offimg, background, glove, cart, apple, Newton;
   Image apple1, apple2, apple3, apple4, apple5;
   Graphics offg;
   
   public static void main(String args[]) {
		System.setProperty("awt.useSystemAAFontSettings","on");
		System.setProperty("swing.aatext", "true");
 		String appletInfo =
        "Newton's First law of motion (2024)";

      newton_App app = new newton_App();
      app.pack();
      // If packing leaves the frame shorter than the 400-pixel canvas, a fixed size is used
      // instead.
      if (app.getSize().height < 400)
      	app.setSize(516, 465);
      app.setVisible(true);
      app.setTitle(appletInfo);
      Dimension scrnsize = Toolkit.getDefaultToolkit().getScreenSize();
      // The screen centre minus half the window size centres the frame.
      Point location = new Point(scrnsize.width / 2, scrnsize.height / 2);
      app.setLocation(new Point(location.x - app.getWidth() / 2, 
                        location.y - app.getHeight() / 2));
      app.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      
   }
   
   // constructor
   public newton_App() { 
   	addWindowListener(new WindowAdapter() {
      	public void windowClosing(WindowEvent eve) {
            setVisible(false);
            dispose();
            System.exit(0);
         }
      });
   	// Component.createImage returns null for a component that is not yet displayable. Showing the
   	// frame first lets the next line get a real offscreen image.
   	setVisible(true);
   	Color panelColor = Color.gray;
   	offimg = createImage(500, 400);
      offg = offimg.getGraphics();
      replay = new JButton("Replay");
      replay.setFont(new Font("SansSerif", Font.PLAIN, 14));
      replay.addActionListener(this);
      repeat = new JCheckBox("Repeat automatically", false);
      repeat.setFont(new Font("SansSerif", Font.PLAIN, 12));
      repeat.setBackground(panelColor);
      repeat.setForeground(Color.white);
      repeat.addItemListener(this);
      words = new JCheckBox("Statement of the 1st law", true);
      words.setFont(new Font("SansSerif", Font.PLAIN, 12));
      words.setBackground(panelColor);
      words.setForeground(Color.white);
      words.addItemListener(this);
      mt = new MediaTracker(this);
      try {
         // getResourceAsStream resolves these names relative to the class's package on the
         // classpath.
         background = ImageIO.read(getClass().getResourceAsStream("tree.jpg"));
         glove = ImageIO.read(getClass().getResourceAsStream("glove.gif"));
         apple = ImageIO.read(getClass().getResourceAsStream("apple.gif"));
         cart = ImageIO.read(getClass().getResourceAsStream("cart.gif"));
         Newton = ImageIO.read(getClass().getResourceAsStream("Newton.jpg"));
         apple1 = ImageIO.read(getClass().getResourceAsStream("apple1.gif"));
         apple2 = ImageIO.read(getClass().getResourceAsStream("apple2.gif"));
         apple3 = ImageIO.read(getClass().getResourceAsStream("apple3.gif"));
         apple4 = ImageIO.read(getClass().getResourceAsStream("apple4.gif"));
         apple5 = ImageIO.read(getClass().getResourceAsStream("apple5.gif"));
      }
      catch(IOException e){}
      mt.addImage(background, 0);
      mt.addImage(glove, 1);
      mt.addImage(cart, 2);
      mt.addImage(apple, 3);
      mt.addImage(Newton, 4);
      mt.addImage(apple1, 5);
      mt.addImage(apple2, 6);
      mt.addImage(apple3, 7);
      mt.addImage(apple4, 8);
      mt.addImage(apple5, 9);
      // Each image has its own ID, so the loop waits for them one at a time and checks each for a
      // load error.
      for (int i = 0; i < 10; i++) {
         try {
            mt.waitForID(i);
         } catch (InterruptedException e) {}
         if (mt.isErrorID(i)) {
            return;
         }
      }
      c = new mycanvas
         (offimg, offg, background, glove, cart, apple, Newton,
            apple1, apple2, apple3, apple4, apple5);
      move = new Move(c, this);
      
      setLayout(new BorderLayout());
      // outerPanel is just for the background
      JPanel outerPanel = new JPanel();
      add(outerPanel, BorderLayout.CENTER);
      // canvasPanel is for the display
      JPanel canvasPanel = new JPanel();
      //set a rigid size below so that GridBagLayout will center the panel
      canvasPanel.setPreferredSize(new Dimension(c.getSize().width, 
         c.getSize().height));
      canvasPanel.add(c);
      // JPanel for the button and check boxes
      JPanel controlPanel = new JPanel();
      outerPanel.setBackground(new Color(233, 244, 255));
      canvasPanel.setBackground(panelColor);
      controlPanel.setBackground(panelColor);
      GridBagConstraints cons = new GridBagConstraints();
      GridBagLayout gbag = new GridBagLayout();
      outerPanel.setLayout(gbag);
      // The canvas panel sits in row 0 and the controls in row 1, both filled horizontally to the
      // same width.
      cons.fill = GridBagConstraints.HORIZONTAL;
      cons.gridx = 0; cons.gridy = 0;
      gbag.setConstraints(canvasPanel, cons);
      outerPanel.add(canvasPanel);
      cons.gridy = 1;
      gbag.setConstraints(controlPanel, cons);
      outerPanel.add(controlPanel);
      controlPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
      controlPanel.add(replay);
      controlPanel.add(repeat);
      controlPanel.add(words);
      // Replay stays disabled during a run. Move enables it once a manual run ends.
      replay.setEnabled(false);
      move.start();
   }
	
	/**
	 * initialValues must run before start, so that the new thread's first frame begins from the
	 * reset state. start makes a new thread because Move.stop has already cleared the old one.
	 */
	public void actionPerformed(ActionEvent e) {
      if (e.getSource () == replay) {
      	c.initialValues();
      	move.start(); 
      	replay.setEnabled(false);
      }
   }
   
   /**
    * Changing repeat takes effect on the running thread's next frame, with no restart.
    */
   public void itemStateChanged(ItemEvent e) {
      if(e.getSource() == repeat)
        auto = repeat.isSelected();
      else if(e.getSource() == words) {
         c.words = words.isSelected();
         c.repaint(); // the end screen is not repainted by the thread
      }
   }
    
   /**
    * Setting done before Move.stop ends the run loop. Move.stop also sets the canvas's end flags
    * and repaints once before the references are dropped.
    */
   public void stop() {
     move.done = true;
     move.stop(); // stop the thread
     Graphics g = c.getGraphics(); // dispose the created graphics context
     if (g != null) 
        g.dispose();
     c = null;
     move = null;
   }
} // end class
