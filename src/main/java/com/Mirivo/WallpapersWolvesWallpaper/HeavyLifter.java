/*
 * Sets a drawable resource as the system wallpaper on a background thread and reports the outcome
 * to a Handler as SUCCESS or FAIL. getImage decodes the resource and hands it to
 * getWallpaperBitmap, which builds a canvas at the WallpaperManager's desired minimum size. It
 * fills that canvas with a stretched copy of the image, then draws an aspect-preserving copy
 * centred on top. Both LYZoom methods scale x and y independently; only LYZoomBitmap recycles its
 * source.
 */
package com.Mirivo.WallpapersWolvesWallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

/**
 * Generic class for doing heavy work: sets the wallpaper in a background thread
 */
class HeavyLifter {
	/**
	 * Sent to the callback Handler as the message's what value.
	 */
	public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    
    private final Context context;
    private WallpaperManager manager;
    private final Handler callback;

    public HeavyLifter(Context context, Handler callback)
    {
        this.context = context;
        this.callback = callback;
        this.manager = WallpaperManager.getInstance(context);
    }

    

    /**
     * Each call starts a new thread; the Handler receives the result on its own looper's thread.
     */
    public void setResourceAsWallpaper(final int resource)
    {
        new Thread()
        {
            @Override
            public void run()
            {
                try 
                {
                    manager.setBitmap(getImage(resource));
                    callback.sendEmptyMessage(SUCCESS);
                } catch (IOException e) 
                {
                    // Only an IOException from setBitmap is caught here.
                    Log.e("Main", "Cant set wallpaper");
                    callback.sendEmptyMessage(FAIL);
                } 
            }
        }.start();
    }

    public Bitmap LYZoomBitmap( Bitmap oldbmp, int ww, int wh) {  
        int width = oldbmp.getWidth();  
        int height = oldbmp.getHeight();  
        // Separate factors stretch the image to exactly ww by wh; e.g. 1000x500 to 960x800 gives
        // 0.96 and 1.6.
        float scaleWidth = ((float) ww) / width;  
        float scaleHeight = ((float) wh) / height;  
        Matrix matrix = new Matrix();  
        matrix.postScale(scaleWidth, scaleHeight);  
        Bitmap resizeBmp = Bitmap.createBitmap(oldbmp, 0, 0, oldbmp.getWidth(),  
                oldbmp.getHeight(), matrix, true);  
  
        // createBitmap may return the source itself, so the source is recycled only when a
        // distinct bitmap came back.
        if(!oldbmp.equals(resizeBmp) && oldbmp.hashCode()!=resizeBmp.hashCode())  
        	oldbmp.recycle();  
        return resizeBmp;  
    }  
    
    public Bitmap LYZoomBitmapNoRecycleOldBitmap( Bitmap oldbmp, int ww, int wh) {  
        int width = oldbmp.getWidth();  
        int height = oldbmp.getHeight();  
        float scaleWidth = ((float) ww) / width;  
        float scaleHeight = ((float) wh) / height;  
        Matrix matrix = new Matrix();  
        matrix.postScale(scaleWidth, scaleHeight);  
        Bitmap resizeBmp = Bitmap.createBitmap(oldbmp, 0, 0, oldbmp.getWidth(),  
                oldbmp.getHeight(), matrix, true);  
  

        return resizeBmp;  
    }  
    
    private Bitmap getWallpaperBitmap(Bitmap bit,int ww,int wh){  
    	int bw, bh,flag=0;  
        // Fits the height to wh first, and fits the width instead if the width then exceeds ww.
        // E.g. 1000x500 into 960x800 gives bw = 1600 > 960, so bw = 960, bh = 480, flag = 1, and
        // the image is drawn at y = (800-480)/2 = 160.
        bw = (int)(1.0f*wh*bit.getWidth() / bit.getHeight());  
        bh = wh;  
        if( bw>ww){  
            bw = ww;  
            bh = (int)(1.0f*ww*bit.getHeight() / bit.getWidth());  
            flag = 1;  
        }  
    	
    	Bitmap bmp=Bitmap.createBitmap(ww, wh, Bitmap.Config.ARGB_8888);  
    	Canvas canvas=new Canvas(bmp);  
    	if(bit!=null){
    		// The stretched copy fills the whole canvas as a background; it uses the non-recycling
    		// variant because bit is scaled again below.
    		Bitmap tmpBit = LYZoomBitmapNoRecycleOldBitmap( bit, ww,   wh);
        	try{ 
    		canvas.drawBitmap(tmpBit,0,0,new Paint()); 
    		if(!bit.equals(tmpBit) && bit.hashCode()!=tmpBit.hashCode())
			tmpBit.recycle();  
            }  
           catch(Exception e){}  
     
    	}
    	
    	// LYZoomBitmap recycles bit here, so bit is not usable after this line.
    	Bitmap tmpBit = LYZoomBitmap( bit, bw,   bh );
    	
        if( flag==0 ){  
        	canvas.drawBitmap(tmpBit,(ww-bw)/2,0,new Paint());  
        }  
        else{  
        	canvas.drawBitmap(tmpBit,0,(wh-bh)/2,new Paint());  
        } 
    	
        canvas.save(Canvas.ALL_SAVE_FLAG);  
        canvas.restore();  
        // The fitted copy is already drawn into bmp, so it can be recycled; bmp is what gets
        // returned.
        if(!bmp.equals(tmpBit) && bmp.hashCode()!=tmpBit.hashCode() )  
        {
        	if (!tmpBit.isRecycled()){
        		tmpBit.recycle(); 
        	}
        			                     
        }  
        	
        return bmp;  
    }  

        
private Bitmap getImage(final int resource)
{
	// Decodes at full resolution, then scales to the wallpaper manager's desired minimum size; if
	// an exception is thrown, bit keeps the decoded bitmap.
	Bitmap bit = BitmapFactory.decodeResource(context.getResources(), resource, null);
	try {
		
		bit = getWallpaperBitmap(bit,manager.getDesiredMinimumWidth(),manager.getDesiredMinimumHeight());
		
	} catch (Exception e) {
		e.printStackTrace();
	}
    return bit;
}

}
