/**
 * Runs the animation on its own thread. About every 30 ms it raises the canvas frame counter t and
 * asks the canvas to repaint. start makes a thread only when none exists, and stop clears it and
 * freezes the canvas. Once dropTime passes 103, a manual run stops and enables Replay. With auto
 * set, the end screen stays until t passes 550, then initialValues restarts the scene.
 */
class Move implements Runnable {
   Thread anime;
   mycanvas c;
   newton_App app;
   boolean done;

   Move(mycanvas c, newton_App app) {
      this.c = c;
      this.app = app;
   }

   public void start() { 
      if (anime == null) {
         anime = new Thread(this);
         done = false;
         anime.start();
      }
   }

   public void stop() {
      if (anime != null) {
         done = true;
         anime = null;
         c.hault = true;
         c.cartHault = true;
         c.repaint();
      }
   }

   public void run() {
      while (!done) {
         // Sleep for approximately 'msPerFrame' milliseconds.
         long currentTime = System.currentTimeMillis();
         long msPerFrame = 30;
         synchronized (this) {
            try {
               long nextTime = currentTime + msPerFrame;
               // Math.max keeps the sleep at zero or more when a frame ran longer than msPerFrame.
               Thread.sleep(Math.max(0, nextTime -
                           System.currentTimeMillis()));
            } catch (InterruptedException e) {
            }
            c.t++;
            c.repaint();
            if (!app.auto) {
               if (c.dropTime > 103) {
                  stop();
                  app.replay.setEnabled(true);
               }
            }
            else {
               if (c.dropTime > 103) {
                  c.hault = true;
                  if (c.t > 550)
                     c.initialValues();
               }
            }
         }    
      }
   }
}
