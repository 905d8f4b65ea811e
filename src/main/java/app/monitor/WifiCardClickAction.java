package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.view.View;

import com.ju.cai.calendar.cn.fragments.WifiFragment.CardClickAspect;

public class WifiCardClickAction extends AroundClosure
{
    public WifiCardClickAction(Object[] arr)
    {
        super(arr);
    }

    @Override
    public Object run(Object[] arr)
    {
        Object[] state = this.state;
        CardClickAspect.onClick((CardClickAspect) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
