package app.monitor;

public final class DefaultConfig implements Config2{


}
