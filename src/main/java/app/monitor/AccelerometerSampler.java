package app.monitor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.text.DecimalFormat;

/**
 * Process-wide singleton that returns a single formatted accelerometer reading; the sensor stays
 * registered only while readings are pending.
 */
public final class AccelerometerSampler implements SensorEventListener {
    private static AccelerometerSampler instance = null;
    private SensorManager sensorManager = null;

    /**
     * 1 once a sensor event has arrived since the last read; reset after every read.
     */
    private int hasSample = 0;
    private float[] lastValues = new float[3];
    private DecimalFormat formatter = new DecimalFormat(StringDecoder.decode("Bx5R"));

    private int listenerCount = 0;

    private AccelerometerSampler(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            this.sensorManager = (SensorManager) appContext.getSystemService(StringDecoder.decode("RFUPRV5A"));
        }
    }

    /**
     * Double-checked locking; the field is not volatile. Only the first caller's context is used.
     */
    public static AccelerometerSampler getInstance(Context context) {
        if (instance == null) {
            synchronized (AccelerometerSampler.class) {
                if (instance == null) {
                    instance = new AccelerometerSampler(context);
                }
            }
        }

        return instance;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Keeps the event's array as is; onSensorChanged does not notify waiters.
        lastValues = event.values;
        hasSample = 1;
    }

    private synchronized void unregister() {
        try {
            if (sensorManager != null) {
                // Reference count; the listener is removed only when the count drops to 0.
                listenerCount--;
                if (listenerCount == 0) {
                    sensorManager.unregisterListener(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void register() {
        try {
            if (sensorManager != null) {
                // Only the first user registers; if registration fails the count is not raised.
                if (listenerCount == 0) {
                    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    boolean registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                    if (!registered) {
                        return;
                    }
                }
                listenerCount++;
            }
        } catch (Exception e) {
        }
    }

    public String readFormatted() {
        String result = null;
        register();
        try {
            synchronized (this) {
                int count = 0;
                // Polls up to 10 times at 100 ms, about 1 s at most; if no event arrives the
                // previous or zero values are returned.
                while (hasSample == 0 && count < 10) {
                    count++;
                    wait(100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Formats x, y and z joined by a separator, then releases the sensor and clears the
            // sample flag.
            result = formatter.format(lastValues[0]) + StringDecoder.decode("GxA=") + formatter
                .format(lastValues[1]) + StringDecoder.decode("GxA=") + formatter
                .format(lastValues[2]);
            unregister();
            hasSample = 0;
        }

        return result;
    }
}
