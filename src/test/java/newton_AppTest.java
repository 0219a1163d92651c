/*
 * Drives the animation window through its own buttons and checks its state fields and painted
 * pixels. Every read or click runs on the Swing event thread through edt, and waitFor repeats such
 * a check until it holds; playsToEnd is the shared end-state check.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Works the animation window through its own controls, as a user would.
public class newton_AppTest {
   newton_App app;

   @Before
   public void open() {
      app = new newton_App(); // as main does: it starts the animation
      app.pack();
   }

   @After
   public void close() {
      app.stop();
      app.dispose();
   }

   /**
    * FutureTask carries the job's result back through invokeAndWait, and get rethrows any
    * exception from the job wrapped in ExecutionException.
    */
   static <T> T edt(Callable<T> job) throws Exception {
      FutureTask<T> task = new FutureTask<>(job);
      SwingUtilities.invokeAndWait(task);
      return task.get();
   }

   /**
    * Polls every 20 ms, sleeping on the test thread so the event thread stays free to animate, and
    * fails with "timed out" after 60000 ms.
    */
   static void waitFor(Callable<Boolean> state) throws Exception {
      long end = System.currentTimeMillis() + 60000;
      while (!edt(state)) {
         assertTrue("timed out", System.currentTimeMillis() < end);
         Thread.sleep(20);
      }
   }

   void playsToEnd() throws Exception {
      waitFor(() -> app.replay.isEnabled());
      // One event-thread job reads all the fields, so they describe a single moment.
      assertTrue(edt(() -> app.c.hault && app.c.appleY == 290
            && app.c.appleX - app.c.blockX >= 32));
   }

   int[] painted() {
      BufferedImage copy = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
      copy.getGraphics().drawImage(app.c.offimg, 0, 0, null);
      return copy.getRGB(0, 0, 500, 400, null, 0, 500);
   }

   @Test
   public void animationPlaysToItsEnd() throws Exception {
      // Before the end is reached, replay must stay disabled and hault false.
      waitFor(() -> app.c.t > 250);
      assertFalse(edt(() -> app.replay.isEnabled() || app.c.hault));
      playsToEnd();
   }

   @Test
   public void replayStartsTheAnimationOver() throws Exception {
      playsToEnd();
      assertTrue(edt(() -> {
         app.replay.doClick();
         return app.c.t < 10 && !app.c.hault && !app.replay.isEnabled();
      }));
      playsToEnd();
   }

   @Test
   public void repeatStartsTheAnimationOverByItself() throws Exception {
      edt(() -> { app.repeat.doClick(); return null; });
      waitFor(() -> app.c.hault);
      waitFor(() -> !app.c.hault && app.c.t < 30);
      assertFalse(edt(() -> app.replay.isEnabled()));
   }

   @Test
   public void statementBoxTakesTheLawOffAndBack() throws Exception {
      playsToEnd();
      // The frame is captured only after the end, once halted, so it stops changing by itself.
      int[] withStatement = edt(this::painted);
      edt(() -> { app.words.doClick(); return null; });
      waitFor(() -> !Arrays.equals(painted(), withStatement));
      edt(() -> { app.words.doClick(); return null; });
      waitFor(() -> Arrays.equals(painted(), withStatement));
   }
}
