/*
 * Draws each frame of a cart carrying an apple. A glove pushes the cart, the cart rolls at
 * constant speed, friction on the mud slows it to rest, and the apple keeps moving, rolls off and
 * falls. drawTrolley advances the motion fields by 0.05 on each paint call, while the frame
 * counter t, raised by the Move thread, chooses the glove, captions and force arrows. Every frame
 * is built in the offscreen graphics offg and then copied to the screen with one drawImage.
 * initialValues resets all motion state for a new run.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

@SuppressWarnings("serial")
class mycanvas extends Canvas {
   float velocity0, velocity, acceleration;
   float blockX, blockX0, blockY, time, appleTime, dropTime;
   int t, appleX, appleY;
   /**
    * hault ends the scene and shows the law's statement, cartHault marks the cart at rest, and
    * pickup marks that the apple has been loaded.
    */
   boolean decelerate, cartHault, hault, pickup, words = true;
   Image offimg, background, glove, cart, apple, Newton;
   Image apple1, apple2, apple3, apple4, apple5;
   Graphics2D offg;
   
   //constructor
   mycanvas(Image offimg, Graphics g, Image background, Image glove,
            Image cart, Image apple, Image Newton, 
            Image apple1, Image apple2, Image apple3, Image apple4,
            Image apple5) {
   	//save the offscreen image and its graphics context
   	this.offimg = offimg; 
      offg = (Graphics2D)g;
      //for smoother graphics
      offg.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
      this.background = background;
      this.glove = glove;
      this.cart = cart;
      this.apple = apple;
      this.Newton = Newton;
      this.apple1 = apple1;
      this.apple2 = apple2;
      this.apple3 = apple3;
      this.apple4 = apple4;
      this.apple5 = apple5;
      setBounds(0, 0, 500, 400);
      setBackground(Color.white);
      initialValues();
   }
   
   public void drawBackground(Graphics g) {
      //draw the background (tree) image
   	g.drawImage(background, 0, 0, this);
   }
   /**
    * Synchronized with paint, so a reset from Replay or from the Move thread never happens in the
    * middle of drawing a frame.
    */
   public synchronized void initialValues() {
   	hault = false;
   	t = 0;
   	time = 0;
   	appleTime = 0;
   	dropTime = 0;
   	blockX0 = 43;
   	blockY = 250;
   	velocity0 = 80;
   	velocity = 0;
   	acceleration = 0;
   	decelerate = false;
   	cartHault = false;
   	pickup = false;
   }
   
   /**
    * The glove slides in as x = t - 110 (t = 51 gives -59), holds near -30, then withdraws as 160
    * - t. paint draws it only while 50 < t < 210 and before deceleration.
    */
   public void drawGlove(Graphics g) {
   	if (t <= 80)
   		g.drawImage(glove, t - 110, 315, this);
   	else if (t <= 178)
   		g.drawImage(glove, -30, 315, this);
   	else if (t <= 185)
   		g.drawImage(glove, -25, 315, this);
   	else
   		g.drawImage(glove, 160 - t, 315, this);
   }
   
   /**
    * Time advances per paint call, not per t. So any extra repaint, such as toggling the words
    * checkbox, also moves the cart.
    */
   public void drawTrolley(Graphics g) {
   	if (t > 180) {
   		if (velocity > 0) {
   			time += 0.05;
   			appleTime = time;
   		}
   		else {
   			if (appleY < 290)
   				appleTime += 0.05;
   			cartHault = true;
   		}
   	}
   	// Until t passes 180, time stays 0, so the cart rests at blockX0 = 43.
   	velocity = velocity0 + acceleration * time;
   	blockX = blockX0 + velocity0 * time + acceleration * time * time / 2;
   	// Past x = 290 the cart enters the mud. The origin restarts at the current position under -20
   	// acceleration, so with velocity0 = 45 the velocity reaches 0 at time 2.25. From then on time
   	// no longer grows and the cart stays put.
   	if (blockX > 290 && !decelerate) {
   		acceleration = - 20;
   		time = 0;
   		appleTime = 0;
   		blockX0 = blockX;
   		decelerate = true;
   	}
   	// Example: at 80 units, blockX passes 68 after about 7 steps of 0.05, which triggers the
   	// pickup branch.
   	if (blockX < 68) {
   		appleX = (int)blockX0 + 25;
   		g.drawString("smooth surface", (int)blockX + 100, (int)blockY + 70);
   		arrow(g, blockX + 70, blockY + 65, blockX + 100, blockY + 65);
   	}
   	else if (!pickup) {
   	//to let the apple stay on the cart when it passed blockX = 68
   		blockX0 = blockX;
   		// Restarting the motion from the pickup point at 45 keeps blockX continuous while lowering
   		// the speed.
   		time = 0;
   		velocity0 = 45;
   		pickup = true;
   	}
   	else {
	   	// While decelerating, the apple keeps its uniform 45 from blockX0, driven by appleTime.
	   	// The cart falls behind it by 10 * appleTime², so the gap reaches 32 when appleTime is
	   	// about 1.79.
	   	if (!decelerate)
   			appleX = (int)blockX;
   		else
   			appleX = (int)(blockX0 + velocity0 * appleTime);
   	}
   	if (appleX - blockX < 32)
   		appleY = (int)blockY;
   	else {
   		// The apple falls as 250 + 10 * d². It reaches the ground at 290 when d = 2, which takes
   		// 40 steps.
   		appleY = (int)Math.min(290, blockY + 10 * dropTime * dropTime);
   		dropTime += 0.05;
   	}
   	g.drawImage(cart, (int)blockX, (int)blockY, this);
   	//to show the stages when the apple drops
   	if (dropTime <= 0)
   		g.drawImage(apple, appleX, appleY, this);
   	else if (dropTime < 0.05)
   		g.drawImage(apple, appleX, appleY, this);
   	else if (dropTime < 0.1)
   		g.drawImage(apple2, appleX, appleY, this);
   	else if (dropTime < 0.15)
   		g.drawImage(apple3, appleX, appleY, this);
   	else if (dropTime < 0.2)
   		g.drawImage(apple4, appleX, appleY, this);
   	else
   		g.drawImage(apple5, appleX, appleY, this);
   	// On landing, dropTime jumps to 100. Each later paint adds 0.05 at the line above, so Move's
   	// threshold of 103 comes about 60 paints later.
   	if (appleY >= 290 && dropTime < 99)
   		dropTime = 100;
   }
   
   public void printWords(Graphics g) {
      g.setFont(new Font("Serif", Font.PLAIN, 20));
   	if (!decelerate) {
   		if (t > 0 && t < 210) {
      		g.setColor(Color.yellow);
      		g.drawString("A stationary object continues to be stationary", 9, 49);
      	}
      	if (t > 80 && t < 210) {
      		g.setColor(Color.yellow);
      		g.drawString("unless a resultant force acts on it.", 9, 79);
      	}
      }
   	// Once the cart is decelerating, or after t = 220, the uniform-motion caption replaces the
   	// stationary one.
   	if (!hault && (t > 220 || decelerate)) {
   		g.setColor(Color.yellow);
   		g.drawString("A uniformly moving object continues to move", 9, 49);
   		g.drawString("uniformly unless a resultant force acts on it.", 9, 79);
   	}
   	if (hault) {
   		g.setFont(new Font("Serif", Font.PLAIN, 20));
   		g.setColor(Color.red);
   		g.drawString("Newton's first law of motion:", 10, 30);
   		g.setFont(new Font("Serif", Font.PLAIN, 20));
      	g.setColor(Color.white);
      	g.drawString("Every body continues to be in a", 15, 60);
   		g.drawString("state of rest or move with uniform  ", 15, 90);
   		g.drawString("velocity unless a resultant force", 15, 120);
   		g.drawString("acts on it.", 15, 150);
   		g.setColor(Color.white);
   		g.drawString("All matter resists any change in its motion.", 15, 300);
   		g.drawString("This property is called INERTIA.", 15, 330);
   		g.drawImage(Newton, 365, 25, this);
      }
   }
   
   public void printForce(Graphics g) {
   	g.setFont(new Font("SansSerif", Font.BOLD, 15));
   	// The push arrow shows for t from 180 to 185. The friction arrow points back against the
   	// motion until the cart stops.
   	if (t >= 180 && t <= 185 && !decelerate) {
   		arrow(g, blockX + 91, blockY + 82, blockX, blockY + 82);
   		g.drawString("force", (int)blockX + 91, (int)blockY + 82);
   	}
   	if (decelerate && !cartHault) {
   		arrow(g, blockX - 10, blockY + 105, blockX + 60, blockY + 105);
   		g.drawString("friction", (int)blockX - 30, (int)blockY + 85);
   	}
   }
   
   /**
    * While hault is set, the cart and the path labels are left out and only the background and
    * text remain.
    */
   public synchronized void paint(Graphics g) {
      offg.setColor(getBackground());
      offg.fillRect(0, 0, getSize().width, getSize().height);
      drawBackground(offg);
      if (!hault) {
   		offg.setColor(Color.darkGray);
   		offg.drawString("smooth horizontal path", 100, 382);
   		offg.drawString("muddy ground", 350, 380);
      	offg.setColor(Color.blue);
   		drawTrolley(offg);
   	}
   	if (t > 50 && t < 210 && !decelerate)
      	drawGlove(offg);
      if (words) 
      	printWords(offg);
      offg.setColor(Color.red);
      printForce(offg);
      g.drawImage(offimg, 0, 0, this);
   }

   /**
    * AWT's default update clears the component before painting. Calling paint directly avoids that
    * clear, since the offscreen image already covers the whole area.
    */
   public void update(Graphics g) {
      paint(g);
   }
   
   /**
    * Draws a line with a filled head at (x1, y1). Example: for a horizontal line of length 91, m =
    * π/2 and l ≈ 52.5. The head's base lies 1/5 of the way toward (x2, y2), with corners about
    * 10.5 above and below the line.
    */
   public void arrow(Graphics g, double x1, double y1, double x2, double y2) {
   	double l = 0.577*Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    	double m = 0;
   	// m is the angle perpendicular to the line, folded into [0, π). bx and by are points a
   	// distance l on either side of (x2, y2) along that angle.
   	if (y1 != y2) m = Math.atan((x2 - x1)/(y1 - y2));
   	if (y1 == y2) m = Math.PI / 2;
   	if (m < 0) m = Math.PI + m;
   	double bx1 = x2 - l * Math.cos(m), by1 = y2 - l * Math.sin(m);
   	double px1 = (4 * x1 + bx1)/5, py1 = (4 * y1 + by1)/5;
   	double bx2 = x2 + l * Math.cos(m), by2 = y2 + l * Math.sin(m);
   	double px2 = (4 * x1 + bx2)/5, py2 = (4 * y1 + by2)/5;
   	g.drawLine((int)x1, (int)y1, (int)x2, (int)y2);
   	int xPoints[] = {(int)x1, (int)px1, (int)px2};
   	int yPoints[] = {(int)y1, (int)py1, (int)py2};
   	g.fillPolygon(xPoints, yPoints, 3);
   }
}
