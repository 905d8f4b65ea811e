package app.monitor;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerReflector {

    private Field firstField;
    private Field secondField;

    private Field pagerField;

    private boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    public Field getPagerField() {
        return pagerField;
    }

    public Field getFirstField() {
        return firstField;
    }

    public Field getSecondField() {
        return secondField;
    }

    public static ViewPagerReflector getInstance() {
        return Holder.instance;
    }

    private ViewPagerReflector() {}

    private static final class Holder {
        private static ViewPagerReflector instance = new ViewPagerReflector();
    }

    public void init(){
        try {
            if (!initialized) {
                Field field = ViewPager.class.getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                pagerField = field;

                Class<?> clazz = Class.forName(StringDecoder.decode(""));
                Field first = clazz.getDeclaredField(StringDecoder.decode(""));
                first.setAccessible(true);
                firstField = first;

                Field second = clazz.getDeclaredField(StringDecoder.decode(""));
                second.setAccessible(true);
                secondField = second;

                initialized = true;
            }
        } catch (Exception e) { }
    }

}
