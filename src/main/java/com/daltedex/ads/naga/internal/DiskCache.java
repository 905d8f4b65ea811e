package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DiskCache implements Storage, Closeable {
    public LogBuffer diskCache;

    public DiskCache(File dir, long maxSize) throws IOException {
        this.diskCache = LogBuffer.open(dir, 1, 1, maxSize);
    }

    @Override
    public byte[] load(String key) {
        byte[] data = null;
        LogBuffer.Snapshot snapshot = null;

        try {
            snapshot = this.diskCache.get(key);
            if(snapshot == null || snapshot.streams[0] == null) {
                return null;
            }

            int fileLen = (int)snapshot.lengths[0];
            byte[] temp = new byte[fileLen];
            InputStream fis = null;

            try {
                fis = new BufferedInputStream(snapshot.streams[0]);
                int i = 0;

                int rest;
                for(rest = fileLen; i >= 0 && rest > 0; rest -= i) {
                    int count = fis.read(temp, fileLen - rest, rest);
                    i = count;
                }

                data = temp;
            } finally {
                NagaUtils.closeStream(fis);
            }
        } catch (Exception e) {
        } finally {
            if(snapshot != null) {
                snapshot.close();
            }

        }

        return data;
    }

    @Override
    public boolean save(String key, InputStream in) {
        LogBuffer.Editor editor = null;
        if(this.diskCache == null) {
            return false;
        } else {
            try {
                editor = this.diskCache.edit(key, -1L);
                if(editor == null) {
                    return false;
                } else {
                    BufferedOutputStream out = new BufferedOutputStream(editor.newOutputStream(0));
                    if(in != null) {
                        byte[] buffer = new byte[4096];

                        while(true) {
                            int count = in.read(buffer);
                            if(count == -1) {
                                break;
                            }

                            out.write(buffer, 0, count);
                        }
                    }

                    out.flush();
                    out.close();
                    this.diskCache.flush();
                    if(editor.hasErrors) {
                        LogBuffer.complete(editor.owner, editor, false);
                        editor.owner.remove(editor.entry.key);
                    } else {
                        LogBuffer.complete(editor.owner, editor, true);
                    }

                    return true;
                }
            } catch (Exception e) {
                if(editor != null) {
                    try {
                        editor.abort();
                    } catch (IOException ignored) {
                        ;
                    }
                }

                return false;
            }
        }
    }

    @Override
    public boolean save(String key, byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        LogBuffer.Editor editor = null;
        if(this.diskCache == null) {
            return false;
        } else {
            try {
                editor = this.diskCache.edit(key, -1L);
                if(editor == null) {
                    return false;
                } else {
                    BufferedOutputStream out = new BufferedOutputStream(editor.newOutputStream(0));
                    byte[] buffer = new byte[4096];

                    while(true) {
                        int count = in.read(buffer);
                        if(count == -1) {
                            break;
                        }

                        out.write(buffer, 0, count);
                    }

                    out.flush();
                    out.close();
                    this.diskCache.flush();
                    if(editor.hasErrors) {
                        LogBuffer.complete(editor.owner, editor, false);
                        editor.owner.remove(editor.entry.key);
                    } else {
                        LogBuffer.complete(editor.owner, editor, true);
                    }

                    return true;
                }
            } catch (Exception e) {
                if(editor != null) {
                    try {
                        editor.abort();
                    } catch (IOException ignored) {
                        ;
                    }
                }

                return false;
            }
        }
    }

    @Override
    public String loadString(String key) {
        return this.diskCache == null?null:this.diskCache.directory + File.separator + key + StringDecoder.decode("") + 0;
    }

    @Override
    public boolean exists(String key) {
        boolean result = false;

        try {
            if(this.diskCache != null && this.diskCache.get(key) != null) {
                result = true;
            }
        } catch (Throwable e) {
            ;
        }

        return result;
    }

    @Override
    public void close() throws IOException {
        if(this.diskCache != null) {
            this.diskCache.close();
        }

    }
}
