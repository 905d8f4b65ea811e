/*
 * Click listener for one row of the email-app chooser. Each click is packaged as an AspectJ join
 * point and passed through ClickAspect. handleClick does the work: it sends the feedback email
 * with the chosen app and closes the dialog.
 */
package app.monitor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class AppClickListener implements View.OnClickListener {
    /**
     * Static description of the intercepted onClick execution, built once when the class loads and
     * shared by every instance.
     */
    private static JoinPoint.StaticPart clickPointcut = null;

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        Factory factory = new Factory("EmailChooser.java", AppClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.daltedex.business.utils.EmailChooser$AppAdapter$1", "android.view.View",
                "v", "", "void"), 219);
    }

    // The click is handed to ClickAspect wrapped in an around-closure
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.onViewClick(new AppClickListenerClosure(args)
                .linkClosureAndJoinPoint(69648));
    }

    private final FeedbackEmailSender.AppAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    AppClickListener(FeedbackEmailSender.AppAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Reads the app at the holder's current adapter position, so the holder must still be bound; a
     * position of -1 fails the list lookup. The sender's feedbackSuffix is passed as the recipient
     * address.
     */
    final static void handleClick(AppClickListener arg, View v, JoinPoint joinPoint) {
        String chosenPackage = arg.adapter.apps.get(arg.holder.getAdapterPosition()).packageName;
        arg.adapter.sender.sendEmail(arg.adapter.context, chosenPackage, arg.adapter.sender.feedbackSuffix);
        arg.adapter.sender.chooserDialog.dismiss();

    }
}
