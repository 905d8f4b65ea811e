/*
 * Downloads one file over HTTP into a temporary file, splitting it into byte ranges fetched on
 * separate threads and renaming the result when every range is written. A call to start or resume
 * runs run() on a new thread: it probes the URL, follows 301/302 redirects, picks the output path
 * and range support, then calls doDownload, which builds or restores DownloadChunk objects, starts
 * them and joins them. Chunk threads share the outer status, downloadedBytes and rangeSupported
 * fields, and report bytes through addProgress. Observers are notified on every status change and
 * on each whole-percent rise in progress. When a run ends without COMPLETED and ranges are
 * supported, chunk offsets are saved to DownloadRecordStore so a later doDownload can resume them.
 */
package com.baidu.mobads.openad.download;

import android.content.Context;
import android.os.Environment;

import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.report.AdReporter;
import com.baidu.mobads.utils.StorageUtils;
import com.baidu.mobads.utils.URIUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;

/**
 * Observable so listeners see status and progress changes; Runnable so start and resume can run
 * the download work on a fresh thread.
 */
public class HttpDownloader extends Observable implements IOAdDownloader, Runnable {
   protected Context context;
   protected URL sourceUrl;
   protected URL targetUrl;
   protected String outputDir;
   protected String fileName;
   protected int fileSize;
   /**
    * Thread count asked for by the caller; run() forces it to 1 for small files or when range
    * requests are not supported.
    */
   protected int threadCount;
   protected DownloadStatus status;
   /**
    * Bytes written so far across all chunks, updated from chunk threads through the synchronized
    * addProgress and reset by doDownload before chunks start.
    */
   protected volatile int downloadedBytes;
   /**
    * Last whole percent sent to observers, so addProgress notifies only when the integer percent
    * goes up.
    */
   protected int progressPercent;
   protected ArrayList<HttpDownloader.DownloadChunk> chunks;
   /**
    * Starts true and is cleared by run() when the probe response headers fail its check; chunks
    * read it to decide whether to send a range header.
    */
   protected Boolean rangeSupported = true;
   /**
    * Created lazily in doDownload, either when restoring chunk records or when saving them.
    */
   DownloadRecordStore dbHelper = null;
   /**
    * Only a flag with a getter and setter here; start and resume both set it to true.
    */
   private boolean pausedManually = false;
   private IXAdURIUitls uriUtils = new URIUtils();
   private String title;
   private String packageName;


   public HttpDownloader(Context context, URL url, String outputDir, String fileNameToSave, int threadCount, String title, String packageName) {
      this.context = context;
      this.sourceUrl = url;
      this.outputDir = outputDir;
      this.threadCount = threadCount;
      if(fileNameToSave != null && fileNameToSave.trim().length() > 0) {
         this.fileName = fileNameToSave;
      } else {
         String urlFile = url.getFile();
         // No usable name given, so the text after the last index of character code 47 in the
         // URL's file part is used; run() later replaces fileName anyway when it probes the
         // server.
         this.fileName = urlFile.substring(urlFile.lastIndexOf(47) + 1);
      }

      // Kept at -1 until run() reads the content length, and not overwritten on later runs, so a
      // resumed download keeps the size its temp file was created with.
      this.fileSize = -1;
      this.status = DownloadStatus.NONE;
      this.downloadedBytes = 0;
      this.progressPercent = 0;
      this.title = title;
      this.packageName = packageName;
      this.chunks = new ArrayList<>();
   }

   @Override
   public boolean isPausedManually() {
      return this.pausedManually;
   }

   @Override
   public void setPausedManually(boolean pausedManually) {
      this.pausedManually = pausedManually;
   }

   @Override
   public void pause() {
      try {
         XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + this.status);
         // Pause is accepted from DOWNLOADING, ERROR or NONE; chunks already finished are left
         // alone because they have no thread work to stop.
         if(this.status == DownloadStatus.DOWNLOADING || this.status == DownloadStatus.ERROR || this.status == DownloadStatus.NONE) {
            if(this.chunks != null) {
               for(int i = 0; i < this.chunks.size(); ++i) {
                  if(!((HttpDownloader.DownloadChunk)this.chunks.get(i)).isCompleted()) {
                     ((HttpDownloader.DownloadChunk)this.chunks.get(i)).pauseChunk();
                  }
               }
            }

            // Setting PAUSED also makes every chunk's read loop exit, because the loop continues
            // only while status is DOWNLOADING.
            this.setStatus(DownloadStatus.PAUSED);
         }
      } catch (Exception e) {
         XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
         AdReporter.getInstance().report(StringDecoder.decode("") + e.toString());
      }

   }

   @Override
   public void resume() {
      try {
         XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + this.status);
         // A resume starts a whole new run; with targetUrl and fileSize already known, run() skips
         // the probe and doDownload reuses the chunks already in memory.
         if(this.status == DownloadStatus.PAUSED || this.status == DownloadStatus.ERROR || this.status == DownloadStatus.CANCELLED) {
            this.setStatus(DownloadStatus.INITING);
            this.setPausedManually(true);
            (new Thread(this)).start();
         }
      } catch (Exception e) {
         XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
         AdReporter.getInstance().report(StringDecoder.decode("") + e.toString());
      }

   }

   @Override
   public void cancel() {
      try {
         XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + this.status);
         // Cancel stops the same chunk threads as pause, but only from PAUSED or DOWNLOADING; the
         // CANCELLED state still lets resume restart the download.
         if(this.status == DownloadStatus.PAUSED || this.status == DownloadStatus.DOWNLOADING) {
            if(this.chunks != null) {
               for(int i = 0; i < this.chunks.size(); ++i) {
                  if(!((HttpDownloader.DownloadChunk)this.chunks.get(i)).isCompleted()) {
                     ((HttpDownloader.DownloadChunk)this.chunks.get(i)).pauseChunk();
                  }
               }
            }

            this.setStatus(DownloadStatus.CANCELLED);
         }
      } catch (Exception e) {
         XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
         AdReporter.getInstance().report(StringDecoder.decode("") + e.toString());
      }

   }

   @Override
   public String getURL() {
      return this.sourceUrl.toString();
   }

   @Override
   public int getFileSize() {
      return this.fileSize;
   }

   @Override
   public float getProgress() {
      // Percent of fileSize written; Math.abs keeps it non-negative while fileSize is still -1,
      // for example 500 bytes gives 50000 instead of -50000.
      return Math.abs((float)this.downloadedBytes / (float)this.fileSize * 100.0F);
   }

   @Override
   public String getTitle() {
      return this.title;
   }

   @Override
   public String getPackageName() {
      return this.packageName;
   }

   @Override
   public DownloadStatus getState() {
      return this.status;
   }

   /**
    * Every status change goes through here so observers are told, except in handleError, which
    * writes the field directly.
    */
   protected void setStatus(DownloadStatus status) {
      this.status = status;
      this.notifyChanged();
   }

   @Override
   public void start() {
      XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + this.status);
      // Only a fresh downloader may start; restarting after pause, error or cancel goes through
      // resume.
      if(this.status == DownloadStatus.NONE) {
         this.setStatus(DownloadStatus.INITING);
         this.setPausedManually(true);
         (new Thread(this)).start();
      }

   }

   /**
    * Called by each chunk thread after writing a buffer, so it is synchronized to keep the shared
    * sum consistent. Example: fileSize 200000, 20000 bytes done and progressPercent 10, adding
    * 102400 gives 122400 bytes, 61 percent, so observers are notified once.
    */
   protected synchronized void addProgress(int value) {
      this.downloadedBytes += value;
      int percent = (int)this.getProgress();
      if(this.progressPercent < percent) {
         this.progressPercent = percent;
         this.notifyChanged();
      }

   }

   protected void notifyChanged() {
      // Observable delivers nothing unless setChanged is called first.
      this.setChanged();
      this.notifyObservers();
   }

   @Override
   public String getOutputPath() {
      return this.outputDir + this.fileName;
   }

   /**
    * Synchronized because several chunk threads can fail at once. It stops the other unfinished
    * chunks, and the status is set without notifying; doDownload sends the ERROR notice after all
    * chunks are joined.
    */
   protected synchronized void handleError() {
      this.status = DownloadStatus.ERROR;

      for(int i = 0; i < this.chunks.size(); ++i) {
         if(!((HttpDownloader.DownloadChunk)this.chunks.get(i)).isCompleted()) {
            ((HttpDownloader.DownloadChunk)this.chunks.get(i)).pauseChunk();
         }
      }

   }

   /**
    * Runs on the thread started by start or resume; urlConnection is the probe connection from
    * run(), or null when the chunks already exist from an earlier run.
    */
   protected void doDownload(HttpURLConnection urlConnection) throws InterruptedException {
      String targetUrl = this.targetUrl.toString();
      String filePath = this.outputDir + this.fileName;
      String tempFilePath = filePath + StringDecoder.decode("");
      // Chunks are built only on the first run of this object; later runs keep the in-memory
      // chunks with their downloaded counts.
      if(this.chunks.size() == 0) {
         File outputDirectory = new File(this.outputDir);
         if(!outputDirectory.exists()) {
            outputDirectory.mkdirs();
         }

         List<ChunkRecord> savedChunks = null;
         File tempFile = new File(tempFilePath);
         // Saved records are trusted only when ranges work and the temp file already exists with
         // exactly the expected length, since that file was created with setLength(fileSize).
         if(this.rangeSupported.booleanValue() && tempFile.exists() && tempFile.length() == (long)this.fileSize) {
            try {
               this.dbHelper = new DownloadRecordStore(this.context);
               List<ChunkRecord> storedChunks = this.dbHelper.loadChunks(targetUrl, tempFilePath);
               if(storedChunks != null && storedChunks.size() > 0) {
                  savedChunks = new ArrayList<>();
                  HashSet<Integer> indexes = new HashSet<>();

                  for(ChunkRecord record : storedChunks) {
                     // only the first record of each chunk index is used
                     if(indexes.contains(record.getIndex())) {
                        continue;
                     }
                     indexes.add(record.getIndex());
                     savedChunks.add(record);
                     XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + record.getRangeStart() + StringDecoder.decode("") + record.getRangeEnd() + StringDecoder.decode("") + record.getDownloaded());
                  }
               }
            } catch (Exception e) {
               XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), e);
            }
         }

         // With no usable records, any old temp file is dropped and a new one is sized to fileSize
         // up front so each chunk can seek and write its own range.
         if(savedChunks == null || savedChunks.size() < 1) {
            if(tempFile.exists()) {
               tempFile.delete();
            }

            try {
               tempFile.createNewFile();
               RandomAccessFile randomAccessFile = new RandomAccessFile(tempFile, StringDecoder.decode(""));
               randomAccessFile.setLength((long)this.fileSize);
               randomAccessFile.close();
               XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode("") + System.currentTimeMillis());
            } catch (Exception e) {
               XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
               // setStatus rather than a throw, so run() does not also report the failure.
               this.setStatus(DownloadStatus.ERROR);
               return;
            }

            savedChunks = new ArrayList<>();
            int rangeEnd = -1;
            if(this.threadCount > 1) {
               // chunk size is rounded to a multiple of 100 KB
               int chunkSize = Math.round((float)this.fileSize / (float)this.threadCount / 102400.0F) * 102400;
               int index = 0;

               // Continuing the example, ranges are 0 to 3993599, 3993600 to 7987199, 7987200 to
               // 11980799, and 11980800 to 15974399 clamped to 12000000, so four chunks come from
               // three threads.
               while(rangeEnd < this.fileSize) {
                  int rangeStart = rangeEnd + 1;
                  rangeEnd += chunkSize;
                  if(rangeEnd >= this.fileSize) {
                     rangeEnd = this.fileSize;
                  }

                  savedChunks.add(new ChunkRecord(++index, targetUrl, tempFilePath, rangeStart, rangeEnd, 0));
               }
            } else {
               // Single-thread downloads use one chunk over the whole file.
               savedChunks.add(new ChunkRecord(1, targetUrl, tempFilePath, 0, this.fileSize, 0));
            }
         }

         for(ChunkRecord record : savedChunks) {
            HttpDownloader.DownloadChunk downloadChunk = new HttpDownloader.DownloadChunk(record.getIndex(), this.targetUrl, record.getFilePath(), record.getRangeStart(), record.getRangeEnd(), record.getDownloaded());
            // Only a chunk starting at byte 0 with nothing written may reuse the probe connection,
            // since that connection was opened without a range.
            if(record.getRangeStart() == 0 && record.getDownloaded() == 0) {
               downloadChunk.setConnection(urlConnection);
            }

            this.chunks.add(downloadChunk);
         }
      }

      int downloaded;
      // With ranges supported, progress starts from the sum of the bytes already written;
      // otherwise each chunk sets its downloaded count to 0 and restarts from its range start.
      if(this.rangeSupported.booleanValue()) {
         downloaded = 0;

         for(int i = 0; i < this.chunks.size(); ++i) {
            downloaded += ((HttpDownloader.DownloadChunk)this.chunks.get(i)).downloaded;
         }
      } else {
         downloaded = 0;
      }

      this.downloadedBytes = downloaded;
      this.progressPercent = (int)this.getProgress();
      // Status must be DOWNLOADING before chunks start, because each chunk's read loop stops as
      // soon as it is anything else.
      this.setStatus(DownloadStatus.DOWNLOADING);
      XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));

      int chunkIsRunning;
      for(chunkIsRunning = 0; chunkIsRunning < this.chunks.size(); ++chunkIsRunning) {
         if(!((HttpDownloader.DownloadChunk)this.chunks.get(chunkIsRunning)).isCompleted()) {
            ((HttpDownloader.DownloadChunk)this.chunks.get(chunkIsRunning)).startDownload();
         }
      }

      // Joining every chunk makes this thread block until all ranges finish or stop, so the checks
      // below see the final chunk state.
      for(chunkIsRunning = 0; chunkIsRunning < this.chunks.size(); ++chunkIsRunning) {
         if(!((HttpDownloader.DownloadChunk)this.chunks.get(chunkIsRunning)).isCompleted()) {
            ((HttpDownloader.DownloadChunk)this.chunks.get(chunkIsRunning)).waitForFinish();
         }
      }

      // Status still DOWNLOADING means nothing paused, cancelled or failed; any chunk not
      // completed then means a stream ended before its range end, which is treated as an error.
      if(this.status == DownloadStatus.DOWNLOADING) {
         chunkIsRunning = 0;

         for(int i1 = 0; i1 < this.chunks.size(); ++i1) {
            if(!((HttpDownloader.DownloadChunk)this.chunks.get(i1)).isCompleted()) {
               chunkIsRunning = 1;
               break;
            }
         }

         if(chunkIsRunning != 0) {
            this.setStatus(DownloadStatus.ERROR);
         } else {
            this.renameTempFile(this.chunks);
            this.setStatus(DownloadStatus.COMPLETED);
         }
      } else if(this.status == DownloadStatus.ERROR) {
         // Re-setting ERROR sends the observer notice that handleError skipped.
         this.setStatus(DownloadStatus.ERROR);
      } else if(this.status == DownloadStatus.CANCELLED) {
         XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
      } else if(this.status == DownloadStatus.PAUSED) {
         XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
      }

      // Any run that did not complete saves each chunk's offsets, so a later doDownload on a new
      // object can resume from the same temp file.
      if(this.status != DownloadStatus.COMPLETED) {
         XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
         if(this.rangeSupported.booleanValue()) {
            try {
               if(this.dbHelper == null) {
                  this.dbHelper = new DownloadRecordStore(this.context);
               }

               List<ChunkRecord> records = new ArrayList<>();

               for(HttpDownloader.DownloadChunk downloadChunk : this.chunks) {
                  ChunkRecord record = new ChunkRecord(downloadChunk.index, targetUrl, tempFilePath, downloadChunk.rangeStart, downloadChunk.rangeEnd, downloadChunk.downloaded);
                  records.add(record);
                  XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + downloadChunk.rangeStart + StringDecoder.decode("") + downloadChunk.rangeEnd + StringDecoder.decode("") + downloadChunk.downloaded);
               }

               // Records are updated if rows for this URL and temp path already exist, else
               // inserted.
               if(this.dbHelper.hasRecords(targetUrl, tempFilePath)) {
                  this.dbHelper.updateChunks(records);
               } else {
                  this.dbHelper.insertChunks(records);
               }
            } catch (Exception e) {
               XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), e);
            }
         }
      }

   }

   @Override
   public void run() {
      // A resumed run already knows the final URL and size, so it skips the probe and passes no
      // connection.
      if(this.targetUrl != null && this.fileSize >= 1) {
         try {
            this.doDownload((HttpURLConnection)null);
         } catch (Exception e) {
            this.setStatus(DownloadStatus.ERROR);
            XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), e);
         }
      } else {
         HttpURLConnection connection = null;

         try {
            connection = XAdSDKFoundationFacade.getInstance().getURIUitls().getHttpURLConnection(this.sourceUrl);
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            connection.setConnectTimeout(10000);
            connection.setInstanceFollowRedirects(true);
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Redirect codes reported here are followed by hand in followRedirects, which also
            // updates sourceUrl.
            if(responseCode == 302 || responseCode == 301) {
               connection.setInstanceFollowRedirects(false);
               connection = this.followRedirects(connection);
               responseCode = connection.getResponseCode();
            }

            // Any response outside 2xx ends the run as an error.
            if(responseCode / 100 != 2) {
               this.setStatus(DownloadStatus.ERROR);
               return;
            }

            if(connection.getContentType().equals(StringDecoder.decode(""))) {
               this.setStatus(DownloadStatus.ERROR);
               return;
            }

            int contentLength = connection.getContentLength();
            if(contentLength < 1) {
               this.setStatus(DownloadStatus.ERROR);
               return;
            }

            // Files under 5000 * 1024 bytes are downloaded on one thread.
            if(contentLength < 5000 * 1024) {
               this.threadCount = 1;
            }

            // The final URL after redirects is stored; it names the output file and is what chunks
            // connect to.
            this.targetUrl = connection.getURL();
            if(!StringDecoder.decode("").equals(Environment.getExternalStorageState())) {
               this.setStatus(DownloadStatus.ERROR);
               return;
            }

            String outdir = StorageUtils.getDownloadDir(this.context);
            // The output name is the MD5 of the final URL plus a suffix, so the same URL always
            // maps to the same path.
            String file = XAdSDKFoundationFacade.getInstance().getCommonUtils().getMD5(this.targetUrl.toString()) + StringDecoder.decode("");
            this.outputDir = outdir;
            this.fileName = file;
            String fpath = outdir + file;
            // An output file already at that path counts as a finished download and no bytes are
            // fetched.
            if((new File(fpath)).exists()) {
               this.setStatus(DownloadStatus.COMPLETED);
               return;
            }

            // When the response headers fail this check, ranges are turned off and one thread
            // downloads the whole file.
            if(connection.getHeaderField(StringDecoder.decode("")) == null && (connection.getHeaderField(StringDecoder.decode("")) == null || connection.getHeaderField(StringDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode("")))) {
               this.rangeSupported = false;
               this.threadCount = 1;
            }

            if(this.fileSize == -1) {
               this.fileSize = contentLength;
            }

            this.doDownload(connection);
         } catch (Exception e) {
            this.setStatus(DownloadStatus.ERROR);
         } finally {
            // doDownload joins every chunk thread before returning, so the probe connection is
            // closed only after any chunk using it is done.
            if(this.uriUtils != null) {
               this.uriUtils.closeHttpURLConnection(connection);
            }

         }
      }

   }

   /**
    * Moves the temp file, whose name is the output path plus a suffix, to the final output path.
    */
   protected void renameTempFile(ArrayList<HttpDownloader.DownloadChunk> chunks) {
      XAdSDKFoundationFacade.getInstance().getIoUtils().renameFile(this.outputDir + this.fileName + StringDecoder.decode(""), this.outputDir + this.fileName);
   }

   /**
    * Loops while the response is 301 or 302, opening each new location with redirects off so the
    * loop sees every hop; getResponseCode connects the new connection implicitly. Errors return
    * the newest connection built so far.
    */
   private HttpURLConnection followRedirects(HttpURLConnection urlConnection) {
      while(true) {
         HttpURLConnection newUrlConnection;
         try {
            int responseCode = urlConnection.getResponseCode();
            if(responseCode != 302 && responseCode != 301) {
               return urlConnection;
            }

            String location = urlConnection.getHeaderField(StringDecoder.decode(""));
            // sourceUrl is overwritten on each hop, so getURL reports the last redirect location.
            this.sourceUrl = new URL(location);
            newUrlConnection = (HttpURLConnection)this.sourceUrl.openConnection();
         } catch (Exception e) {
            return urlConnection;
         }

         try {
            newUrlConnection.setConnectTimeout(10000);
            newUrlConnection.setInstanceFollowRedirects(false);
            newUrlConnection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            urlConnection = newUrlConnection;
         } catch (Exception e) {
            return newUrlConnection;
         }
      }
   }

   @Override
   public void removeObservers() {
      this.deleteObservers();
   }

   @Override
   public String getTargetURL() {
      return this.targetUrl == null?null:this.targetUrl.toString();
   }

   /**
    * Downloads one byte range into the shared temp file on its own thread, resuming at rangeStart
    * plus downloaded.
    */
   public class DownloadChunk implements Runnable {
      protected int index;
      protected URL url;
      protected String filePath;
      protected int rangeStart;
      protected int rangeEnd;
      /**
       * Bytes of this range already written; it is saved to and restored from chunk records.
       */
      protected int downloaded;
      protected boolean completed;
      protected Thread thread;
      /**
       * Probe connection handed over by doDownload; it is used at most once and then cleared.
       */
      private HttpURLConnection connection;
      private volatile boolean paused = false;
      /**
       * Raised by every pauseChunk; a run remembers the value it started with and treats any
       * change as a pause that makes the run obsolete.
       */
      private volatile int pauseCount = 0;


      public DownloadChunk(int index, URL url, String filePath, int rangeStart, int rangeEnd, int downloaded) {
         this.index = index;
         this.url = url;
         this.filePath = filePath;
         this.rangeStart = rangeStart;
         this.rangeEnd = rangeEnd;
         this.downloaded = downloaded;
         this.completed = false;
      }

      public boolean isCompleted() {
         return this.completed;
      }

      /**
       * Each call starts a new thread; the paused flag is cleared, but pauseCount is not reset,
       * since runs compare against their own starting value.
       */
      public synchronized void startDownload() {
         this.paused = false;
         this.thread = new Thread(this);
         this.thread.start();
      }

      public synchronized void pauseChunk() {
         this.paused = true;
         ++this.pauseCount;
      }

      public void setConnection(HttpURLConnection connection) {
         this.connection = connection;
      }

      /**
       * A chunk that was never started has no thread, so this only logs a warning and returns.
       */
      public void waitForFinish() throws InterruptedException {
         Thread chunkThread = this.thread;
         if(chunkThread != null) {
            chunkThread.join();
         } else {
            XAdSDKFoundationFacade.getInstance().getAdLogger().w(StringDecoder.decode(""), StringDecoder.decode(""));
         }

      }

      @Override
      public void run() {
         HttpURLConnection httpURLConnection = null;
         int currentPauseCount = this.pauseCount;
         RandomAccessFile outputStream = null;
         BufferedInputStream bufferedInputStream = null;

         try {
            // Nothing left in the range, so the chunk is marked done without connecting.
            if(this.rangeStart + this.downloaded >= this.rangeEnd) {
               this.completed = true;
            } else {
               if(this.connection != null) {
                  httpURLConnection = this.connection;
                  // Cleared so a later run of this chunk opens a fresh connection instead of
                  // reusing the old one.
                  this.connection = null;
               } else {
                  httpURLConnection = (HttpURLConnection)this.url.openConnection();
               }

               if(HttpDownloader.this.rangeSupported.booleanValue()) {
                  // The request asks for bytes from the resume offset up to rangeEnd.
                  String rangeProperty = this.rangeStart + this.downloaded + StringDecoder.decode("") + this.rangeEnd;
                  httpURLConnection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode("") + rangeProperty);
               } else {
                  // Without range support the server sends the whole body, so this chunk restarts
                  // from its range start.
                  this.downloaded = 0;
               }

               httpURLConnection.connect();
               int responseCode = httpURLConnection.getResponseCode();
               if(responseCode == 302 || responseCode == 301) {
                  httpURLConnection.setInstanceFollowRedirects(false);
                  httpURLConnection = HttpDownloader.this.followRedirects(httpURLConnection);
                  responseCode = httpURLConnection.getResponseCode();
               }

               // a pause since this run started makes the run obsolete
               if(currentPauseCount != this.pauseCount) {
                  return;
               }

               // The body is written only for a 2xx response whose content type fails the same
               // check run() uses; anything else calls handleError.
               if(responseCode / 100 == 2 && !httpURLConnection.getContentType().equals(StringDecoder.decode(""))) {
                  bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                  int startPosition = this.rangeStart + this.downloaded;
                  XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + startPosition);
                  // Writing through a RandomAccessFile lets each chunk seek to its own offset in
                  // the same temp file.
                  outputStream = new RandomAccessFile(this.filePath, StringDecoder.decode(""));
                  outputStream.seek((long)startPosition);
                  byte[] buffer = new byte[102400];

                  // The loop ends when status leaves DOWNLOADING, the stream ends, the range is
                  // filled, a pause happened or the paused flag is set.
                  do {
                     if(HttpDownloader.this.status != DownloadStatus.DOWNLOADING) {
                        break;
                     }

                     int len = bufferedInputStream.read(buffer, 0, buffer.length);
                     if(len == -1 || startPosition >= this.rangeEnd) {
                        break;
                     }

                     if(currentPauseCount != this.pauseCount) {
                        break;
                     }

                     outputStream.write(buffer, 0, len);
                     this.downloaded += len;
                     startPosition += len;
                     HttpDownloader.this.addProgress(len);
                  } while(!this.paused);

                  // A chunk is completed only when its position reached rangeEnd; a stream that
                  // ends early leaves it incomplete, and doDownload then reports ERROR.
                  if(startPosition >= this.rangeEnd) {
                     this.completed = true;
                  }

                  return;
               }

               HttpDownloader.this.handleError();
               return;
            }
         } catch (Exception e) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), e.getMessage());
            // Errors raised after a pause come from the run being stopped, so they do not set
            // ERROR.
            if(currentPauseCount == this.pauseCount) {
               HttpDownloader.this.handleError();
            }
            return;
         } finally {
            XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + this.index + StringDecoder.decode("") + currentPauseCount + StringDecoder.decode("") + this.completed);
            if(outputStream != null) {
               try {
                  outputStream.close();
               } catch (Exception e) {
                  XAdSDKFoundationFacade.getInstance().getAdLogger().w(StringDecoder.decode(""), e.getMessage());
               }
            }

            if(bufferedInputStream != null) {
               try {
                  bufferedInputStream.close();
               } catch (Exception e) {
                  XAdSDKFoundationFacade.getInstance().getAdLogger().w(StringDecoder.decode(""), e.getMessage());
               }
            }

            // The connection is closed even when it was the handed-over probe connection.
            if(HttpDownloader.this.uriUtils != null) {
               HttpDownloader.this.uriUtils.closeHttpURLConnection(httpURLConnection);
            }

         }

      }
   }
}
