package com.bytedance.embedapplog;

/** Told the device's OAID once it has been read (IdFacade.setObserver). */
public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    final class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
