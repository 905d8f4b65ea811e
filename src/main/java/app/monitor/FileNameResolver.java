package app.monitor;

public interface FileNameResolver {
    int resolveNameConflict(String directory, String fileName);
}
