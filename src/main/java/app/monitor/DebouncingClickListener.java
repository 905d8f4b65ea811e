package app.monitor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * An implementation of {@link View.OnClickListener} that intercepts rapid calls to
 * {@link #onClick(View)} and takes action on the first invocation.
 */
public abstract class DebouncingClickListener implements View.OnClickListener {
	
	private static final Runnable ENABLE_AGAIN = new Runnable() {
		  @Override public void run() {
		    enabled = true;
		  }
	};
	
	  private static final Handler MAIN = new Handler(Looper.getMainLooper());

	  static boolean enabled = true;

	  @Override public final void onClick(View v) {
		  
		  JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
		  ClickAspect aspect = ClickAspect.aspectOf();
		  Object[] state = { this, v, joinPoint };
		  aspect.onViewClick(new DebouncedClickTask(state).linkClosureAndJoinPoint(69648));
	      
	  }
	  
	  private static JoinPoint.StaticPart onClickJoinPoint = null;
	  
	  static {
		  initJoinPoints();
		}
	  
	private static void initJoinPoints(){
	    Factory factory = new Factory("DebouncingOnClickListener.java", DebouncingClickListener.class);
	    onClickJoinPoint  = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "butterknife.internal.DebouncingOnClickListener", "android.view.View", "v", "", "void"), 18);
	}
	  
	  final static void onClickBody(final DebouncingClickListener method$object,
              android.view.View p1,  JoinPoint joinPoint) {
		   if (enabled) {
		      enabled = false;
		      MAIN.post(ENABLE_AGAIN);
		      method$object.doClick(p1);
		    }
		
	}

	
	/**
	* Implement this in place of {@link View.OnClickListener#onClick}
	*/
	public abstract void doClick(View v);
}
