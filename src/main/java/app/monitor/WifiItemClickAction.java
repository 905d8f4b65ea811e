package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.view.View;

import com.ju.cai.calendar.cn.fragments.WifiFragment.ItemClickAspect;

public class WifiItemClickAction extends AroundClosure
{
    public WifiItemClickAction(Object[] arr)
    {
        super(arr);
    }

    @Override
    public Object run(Object[] arr)
    {
        Object[] state = this.state;
        ItemClickAspect.onClick((ItemClickAspect) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
