package app.monitor;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.view.View;

import com.ju.cai.calendar.cn.fragments.HomeMeFragment.CardClickAspect;

public class HomeMeCardClickAction extends AroundClosure
{
    public HomeMeCardClickAction(Object[] arr)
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
