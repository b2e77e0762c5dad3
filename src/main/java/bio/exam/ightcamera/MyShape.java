/*
 * Draws a bitmap centred on a point, either given or picked at random with x in 40..399 and y in
 * 50..749.
 */
package bio.exam.ightcamera;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class MyShape {
   
   public final static int SHAPE_SIZE = 72;
   
   Random rnd = new Random();

   private int cx;
   private int cy;
   
   
   
   public MyShape(){
      this.cx = rnd.nextInt(360)+40;
      this.cy=rnd.nextInt(700)+50;
      
   }
   public MyShape(int x, int y){
      this.cx=x;
      this.cy=y;
   }
   
   public void display(Canvas c, Bitmap bitmap){
      // Offsets by half of SHAPE_SIZE (36) so that a 72-pixel bitmap is centred on cx, cy.
      c.drawBitmap(bitmap, cx - (SHAPE_SIZE / 2), cy - (SHAPE_SIZE / 2), null);
   }
   
}
