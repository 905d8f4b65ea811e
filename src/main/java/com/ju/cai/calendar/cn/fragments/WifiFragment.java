/*
 * Inflates the Wi-Fi page and attaches one click listener to the card container and another to the
 * item container. On each click, a listener builds an AspectJ join point from the static part its
 * class made once. It wraps the listener, the view and that join point in an action object and
 * passes the action to ClickAspect.onViewClick. The static onClick overloads take those same three
 * values and have empty bodies.
 */
package com.ju.cai.calendar.cn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ju.cai.calendar.cn.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.monitor.ClickAspect;
import app.monitor.WifiCardClickAction;
import app.monitor.WifiItemClickAction;
import app.monitor.TypeTag;

/**
 * The Wi-Fi page: a grid of cards and a list of items, their clicks woven through {@link ClickAspect}.
 */
@TypeTag("Wi-Fi")
public class WifiFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so inflate returns the layout's own root, which this method must
        // hand back for the fragment to add it.
        View root = inflater.inflate(R.layout.fragment_wifi, container, false);
        // Both containers are passed straight from findViewById to HomeMeFragment.setListener,
        // each with a new listener instance.
        HomeMeFragment.setListener(root.findViewById(R.id.wifi_cards), new CardClickAspect());
        HomeMeFragment.setListener(root.findViewById(R.id.wifi_items), new ItemClickAspect());
        return root;
    }

    public static final class CardClickAspect implements View.OnClickListener {
        /**
         * Built once per class in the static block below and shared by every instance; it
         * describes the public onClick(View) method of this class.
         */
        private static JoinPoint.StaticPart clickPart;

        static {
            Factory factory = new Factory("WifiFragment.java", CardClickAspect.class);
            clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.ju.cai.calendar.cn.fragments.WifiFragment$CardClickAspect", "android.view.View",
                    "view", "", "void"), 43);
        }

        @Override
        public void onClick(View view) {
            // Each click gets a fresh join point with this listener as both this and target, and
            // the clicked view as its argument.
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
            // The array holds listener, view and join point in the same order as the parameters of
            // the static onClick overload below.
            ClickAspect.aspectOf().onViewClick(new WifiCardClickAction(new Object[]{this, view, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        }

        public static final void onClick(CardClickAspect listener, View view, JoinPoint joinPoint) {
            // a card shows its label only; the aspect has tracked the click
        }
    }

    /**
     * Same shape as CardClickAspect, but for the item container, with its own static part and a
     * WifiItemClickAction.
     */
    public static final class ItemClickAspect implements View.OnClickListener {
        private static JoinPoint.StaticPart clickPart;

        static {
            Factory factory = new Factory("WifiFragment.java", ItemClickAspect.class);
            clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.ju.cai.calendar.cn.fragments.WifiFragment$ItemClickAspect", "android.view.View",
                    "view", "", "void"), 65);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
            ClickAspect.aspectOf().onViewClick(new WifiItemClickAction(new Object[]{this, view, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        }

        public static final void onClick(ItemClickAspect listener, View view, JoinPoint joinPoint) {
            // an item shows its label only; the aspect has tracked the click
        }
    }
}
