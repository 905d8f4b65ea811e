package app.monitor;

public interface ProgressInfo {
    String getTitle();     // 标题
    int getPercent();      // 进度
    String getMessage();   // 状态信息
}
