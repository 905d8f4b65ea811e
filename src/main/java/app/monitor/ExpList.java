package app.monitor;

import java.util.ArrayList;

/** The experiments whose joining or abandoning the server is to be told of. */
class ExpList {
    final ArrayList<ExpRecord> records = new ArrayList<>();
}
