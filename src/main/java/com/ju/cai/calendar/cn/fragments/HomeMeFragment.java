/*
 * Builds the "Me" page and routes its clicks. Each of the three listener classes builds an AspectJ
 * join point for its own onClick(View). It wraps the listener, the view and that join point in a
 * click action and hands the action to ClickAspect. Each class's static onClick overload holds the
 * real click behaviour. The header and card overloads do nothing more. The item overload opens the
 * feedback dialog or logs out, depending on which child was clicked.
 */
package com.ju.cai.calendar.cn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ju.cai.calendar.cn.FeedbackDialog;
import com.ju.cai.calendar.cn.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.monitor.ClickAspect;
import app.monitor.HomeMeCardClickAction;
import app.monitor.HomeMeHeaderClickAction;
import app.monitor.HomeMeItemClickAction;
import app.monitor.TypeTag;
import app.monitor.SessionHelper;

/**
 * The "Me" page: a header, a grid of cards and a list of items. Every click is woven through
 * {@link ClickAspect}, which tracks it and then runs the listener's static onClick body.
 */
@TypeTag("Me")
public class HomeMeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_me, container, false);
        // The header is one view, while the cards and the items are groups whose children share
        // one listener instance per group.
        root.findViewById(R.id.me_header).setOnClickListener(new HeaderClickAspect());
        setListener(root.findViewById(R.id.me_cards), new CardClickAspect());
        setListener(root.findViewById(R.id.me_items), new ItemClickAspect());
        return root;
    }

    /**
     * Only direct children get the listener; nested views inside a child do not. An empty group
     * gets nothing. The view found for the id must be a ViewGroup, or the implicit cast throws
     * ClassCastException.
     */
    static void setListener(ViewGroup group, View.OnClickListener listener) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setOnClickListener(listener);
        }
    }

    public static final class HeaderClickAspect implements View.OnClickListener {
        /**
         * Built once per class in the static block and shared by every instance and click; only
         * the join point is new on each click.
         */
        private static JoinPoint.StaticPart clickPart;

        static {
            Factory factory = new Factory("HomeMeFragment.java", HeaderClickAspect.class);
            clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.ju.cai.calendar.cn.fragments.HomeMeFragment$HeaderClickAspect", "android.view.View",
                    "view", "", "void"), 53);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
            // The array holds the listener, the view and the join point in the same order as the
            // parameters of the static onClick overload.
            ClickAspect.aspectOf().onViewClick(new HomeMeHeaderClickAction(new Object[]{this, view, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        }

        /**
         * An overload, not an override: the instance onClick never calls it directly.
         */
        public static final void onClick(HeaderClickAspect listener, View view, JoinPoint joinPoint) {
            // the header shows the app's name only; the aspect has tracked the click
        }
    }

    public static final class CardClickAspect implements View.OnClickListener {
        private static JoinPoint.StaticPart clickPart;

        static {
            Factory factory = new Factory("HomeMeFragment.java", CardClickAspect.class);
            clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.ju.cai.calendar.cn.fragments.HomeMeFragment$CardClickAspect", "android.view.View",
                    "view", "", "void"), 75);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
            ClickAspect.aspectOf().onViewClick(new HomeMeCardClickAction(new Object[]{this, view, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        }

        public static final void onClick(CardClickAspect listener, View view, JoinPoint joinPoint) {
            // a card shows its label only; the aspect has tracked the click
        }
    }

    public static final class ItemClickAspect implements View.OnClickListener {
        private static JoinPoint.StaticPart clickPart;

        static {
            Factory factory = new Factory("HomeMeFragment.java", ItemClickAspect.class);
            clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.ju.cai.calendar.cn.fragments.HomeMeFragment$ItemClickAspect", "android.view.View",
                    "view", "", "void"), 97);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
            ClickAspect.aspectOf().onViewClick(new HomeMeItemClickAction(new Object[]{this, view, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        }

        /**
         * Chooses by the clicked child's id; a child with any other id gets only the tracking.
         */
        public static final void onClick(ItemClickAspect listener, View view, JoinPoint joinPoint) {
            // the aspect has tracked the click
            if (view.getId() == R.id.me_item_feedback) {
                // Uses the clicked view's context, since this static body has no reference to the
                // fragment.
                new FeedbackDialog(view.getContext()).show();
            } else if (view.getId() == R.id.me_item_logout) {
                SessionHelper.INSTANCE.logout();
            }
        }
    }
}
