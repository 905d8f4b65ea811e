package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.view.View;

import com.ju.cai.calendar.cn.fragments.HomeMeFragment.HeaderClickAspect;

public class HomeMeHeaderClickAction extends AroundClosure
{
    public HomeMeHeaderClickAction(Object[] arr)
    {
        super(arr);
    }

    @Override
    public Object run(Object[] arr)
    {
        Object[] state = this.state;
        HeaderClickAspect.onClick((HeaderClickAspect) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
