package app.monitor;

import com.daltedex.business.bbase;

import java.util.HashMap;
import java.util.Map;

public final class EventLogger implements LoggerApi {
   private static final Object lock = new Object();
   private static boolean initialized = false;
   private static volatile EventLogger instance;

   private EventLogger() {}

   public static void init() {
     if (instance == null) {
       synchronized (lock) {
         if (instance == null) {
           instance = new EventLogger();
         }
       }
     }
     bbase.core.setLogger(instance);
   }

   @Override
   public void start() {
     if (!initialized) {
       try {
         StatsReporter.init(new UploadConfig(bbase.getContext()));
         initialized = true;
         this.flush();
       } catch (IllegalArgumentException e) {
       }
     }
   }

   @Override
   public void logEvent(String eventName) {
     EventDispatcher.getInstance().logEventWithLabel(eventName, StringDecoder.decode(""));
   }

   @Override
   public void logEventWithParams(String eventName, Map param) {
     EventDispatcher.getInstance().logEventWithParams(eventName, param);
   }

   @Override
   public void logEventWithValue(String eventName, int value) {
     EventDispatcher.getInstance().logEventWithValue(eventName, value);
   }

   @Override
   public void logEventWithLabel(String eventName, String label) {
     EventDispatcher.getInstance().logEventWithLabel(eventName, label);
   }

   @Override
   public void logEventWithLabelParams(String eventName, String label, Map param) {
     EventDispatcher.getInstance().logEventWithLabelParams(eventName, label, param);
   }

   @Override
   public void logEventWithLabels(String eventName, String type, String label) {
     EventDispatcher.getInstance().logEventWithLabels(eventName, type, label);
   }

   @Override
   public void logEventWithFlag(String eventName, boolean flag) {
     EventDispatcher.getInstance().logEventWithFlag(eventName, flag);
   }

   @Override
   public void logStart(String eventName, Map param) {
     EventDispatcher.getInstance().logStart(eventName, param);
   }

   @Override
   public void logStartWithValue(String eventName, int value) {
     EventDispatcher.getInstance().logStartWithValue(eventName, value);
   }

   @Override
   public void logStartWithLabel(String eventName, String label) {
     EventDispatcher.getInstance().logStartWithLabel(eventName, label);
   }

   @Override
   public void logEnd(String eventName, Map param) {
     EventDispatcher.getInstance().logEnd(eventName, param);
   }

   @Override
   public void logEventId(int eventId) {
     this.logEventIdWithParams(eventId, new HashMap());
   }

   @Override
   public void logEventIdWithParams(int eventId, Map param) {
     if (EventReporter4.sink != null) {
       param.put(StringDecoder.decode(""), 713);
       param.put(StringDecoder.decode(""),
               StringDecoder.decode(""));
       EventReporter4.getInstance().reportShow(eventId, param);
     }
   }

   @Override
   public void logEventIdWithLabel(int eventId, String label) {
     this.logEventIdWithLabelParams(eventId, new HashMap(), label);
   }

   @Override
   public void logEventIdWithLabelParams(int eventId, Map param, String label) {
     if (EventReporter4.sink != null) {
       param.put(StringDecoder.decode(""), 713);
       param.put(StringDecoder.decode(""),
               StringDecoder.decode(""));
       EventReporter4.getInstance().reportClick(eventId, param);
     }
     bbase.getAdManager().getStrategy().recordShouldShow(eventId);
   }

   @Override
   public void logEventIdWithLabels(int eventId, String type, String label) {
     this.logEventIdWithLabelsParams(eventId, new HashMap(), type, label);
   }

   @Override
   public void logEventIdWithLabelsParams(int eventId, Map param, String type, String label) {
     if (EventReporter4.sink != null) {
       param.put(StringDecoder.decode(""), 713);
       param.put(StringDecoder.decode(""),
               StringDecoder.decode(""));
       EventReporter4.getInstance().reportDismiss(eventId, param);
     }
   }

   @Override
   public void logShown(int eventId, String type, String label) {
     this.logShownWithParams(eventId, new HashMap(), type, label);
   }

   @Override
   public void logShownWithParams(int eventId, Map param, String type, String label) {
     if (EventReporter4.sink != null) {
       param.put(StringDecoder.decode(""), 713);
       param.put(StringDecoder.decode(""),
               StringDecoder.decode(""));
       EventReporter4.getInstance().reportLoad(eventId, param);
     }
   }

   @Override
   public void logClick(int eventId, Map param, String type, String label) {
     if (EventReporter4.sink != null) {
       param.put(StringDecoder.decode(""), 713);
       param.put(StringDecoder.decode(""),
               StringDecoder.decode(""));
       EventReporter4.getInstance().reportError(eventId, param);
     }
   }

   @Override
   public void flush() {
     EventDispatcher.getInstance().flush();
   }

   @Override
   public void startSession(String page) {
     PageVisitTracker.INSTANCE.onPageEnter(page);
   }

   @Override
   public void endSession(String page) {
     PageVisitTracker.INSTANCE.onActivityEnter(page);
   }

   @Override
   public void addListener(Listener listener) {
     if (EventDispatcher.getInstance().listeners != null) {
       EventDispatcher.getInstance().listeners.add(listener);
     }
   }
}
