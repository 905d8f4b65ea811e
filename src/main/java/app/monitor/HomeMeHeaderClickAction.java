package app.monitor;

import android.view.View;

import com.ju.cai.calendar.cn.fragments.HomeMeFragment.HeaderClickAspect;

public class HomeMeHeaderClickAction extends BaseTask
{
    public HomeMeHeaderClickAction(Object[] arr)
    {
        super(arr);
    }

    @Override
    public Object run(Object[] arr)
    {
        Object[] state = this.state;
        HeaderClickAspect.onClick((HeaderClickAspect) state[0], (View) state[1], (AdviceJoinPoint) state[2]);
        return null;
    }
}
