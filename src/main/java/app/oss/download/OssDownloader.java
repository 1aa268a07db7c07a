/*
 * Fetches objects from an Alibaba Cloud OSS bucket through one shared client and turns them into
 * app data: an encrypted file decrypted to disk, or decrypted text parsed into an ad switch
 * config, a list of ad placement configs or a config model, each stored through AdConfigProvider.
 * initClient must run before any download, because until the client exists every download method
 * returns at once and never calls the callback. The client takes its endpoint and key pair from
 * SettingsConstants unless the stored ConfigModel supplies them, so a model fetched by
 * downloadModel only takes effect once reset rebuilds the client. Results and errors reach the
 * caller through posts to MainThreadHandler.handler.
 */
package app.oss.download;

import android.content.Context;
import android.text.TextUtils;

import app.config.SettingsConstants;
import mediation.sdk.core.app.model.ad.AdSwitchConfig;
import mediation.sdk.core.app.model.ad.AdPlacementConfig;
import mediation.sdk.core.app.model.remote.ConfigModel;
import mediation.sdk.core.app.thread.MainThreadHandler;
import mediation.sdk.core.app.callback.DownloadCallback;
import mediation.sdk.core.app.provider.AdConfigProvider;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLogToFileUtils;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

import io.michaelrocks.paranoid.Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import okhttp3.OkHttpClient;

import mediation.sdk.core.util.crypto.CipherUtils;

public class OssDownloader {

    /**
     * Set only at the end of a finished initClient and cleared by reset; isReady also requires
     * ossClient to be non-null.
     */
    private boolean ready;
    /**
     * Guards initClient against a second run; it is set before the readiness check inside
     * initClient and cleared at its end or by reset.
     */
    private boolean initializing;

    /**
     * Returns the part of an object key after its last separator, used to name local files. If the
     * key lacks the first marker string it comes back whole; if the second marker is absent,
     * lastIndexOf gives -1 and the +1 makes the start 0, so the whole key is returned as well.
     */
    private String lastPathSegment(String path) {
        if (!path.contains(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-27170016621860L))) return path;
        int start = path.lastIndexOf(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-27178606556452L)) + 1;
        return path.substring(start);
    }

    /**
     * Copies the stream to filePath in 4096-byte chunks and returns the file, or null on any
     * IOException so the caller takes its error branch. The output stream is closed by
     * try-with-resources, and the input stream is closed in finally on both paths, so the caller
     * must not reuse it.
     */
    private File writeStreamToFile(InputStream inputStream, String filePath) {
        File file = new File(filePath);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // An existing file at filePath may already be truncated or partly written when this
            // null is returned.
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Joins the stream's lines, appending the same string after each one, then trims the result. A
     * read error is swallowed, so the text read so far is returned; an empty stream gives an empty
     * string.
     */
    private String readTextLines(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-27161426687268L));
            }
        } catch (IOException ignored) {
        }
        return sb.toString().trim();
    }

    // Downloads an encrypted object into the files dir and decrypts it into a file beside it.
    public void downloadFile(final Context context, final String bucketName, final String objectKey, final DownloadCallback callback) {
        // A download is silently dropped while the client is not built or when bucket or key is
        // empty, and the callback is never called in those cases.
        if (!isReady()) {
            return;
        }
        if (TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(objectKey)) {
            return;
        }
        GetObjectRequest getObjectRequest = new GetObjectRequest(bucketName, objectKey);
        // The OSS SDK calls back off the calling thread, so the stream copy and decryption below
        // run there and only the callback calls are posted to the main thread.
        ossClient.asyncGetObject(getObjectRequest, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                if (result == null) {
                    MainThreadHandler.handler.post(() -> {
                        if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-27002512897316L));
                    });
                    return;
                }
                if (result.getObjectContent() == null) {
                    MainThreadHandler.handler.post(() -> {
                        if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-26981038060836L));
                    });
                    return;
                }
                // The encrypted copy is written under the files dir as the last key segment plus a
                // suffix; the decrypted output uses the bare segment, so the two files sit side by
                // side.
                File file = writeStreamToFile(result.getObjectContent(), context.getFilesDir() + File.separator + lastPathSegment(objectKey) + Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-26890843747620L));
                File zipFile = new File(context.getFilesDir() + File.separator + lastPathSegment(objectKey));
                // Removes any earlier decrypted output before decryption writes to the same path.
                if (zipFile.exists()) {
                    zipFile.delete();
                }
                if (file != null) {
                    try {
                        // Decrypts with the fixed key and IV from SettingsConstants; any exception
                        // it throws lands in the catch below and becomes an error callback.
                        CipherUtils.decryptFile(file, zipFile, SettingsConstants.cipherKey, SettingsConstants.cipherIv);
                        // The encrypted copy is only marked for deletion at VM exit, so it stays
                        // on disk while the process runs, on success and on failure alike.
                        file.deleteOnExit();
                        MainThreadHandler.handler.post(() -> {
                            // The caller receives the absolute path of the decrypted file, not the
                            // encrypted copy.
                            if (callback != null) callback.onSuccess(zipFile.getAbsolutePath());
                        });
                    } catch (Exception e) {
                        file.deleteOnExit();
                        MainThreadHandler.handler.post(() -> {
                            if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-26938088387876L));
                        });
                    }
                } else {
                    MainThreadHandler.handler.post(() -> {
                        if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-26959563224356L));
                    });
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                MainThreadHandler.handler.post(() -> {
                    if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-26912318584100L));
                });
            }
        });
    }

    /**
     * Fetches an encrypted text object, decrypts it and parses it as an AdSwitchConfig that
     * replaces the stored one under the same key.
     */
    public void downloadConfig(final String bucketName, final String objectKey, final DownloadCallback callback) {
        if (!isReady()) return;
        if (TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(objectKey)) return;
        GetObjectRequest getObjectRequest = new GetObjectRequest(bucketName, objectKey);
        ossClient.asyncGetObject(getObjectRequest, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                if (result == null) {
                    MainThreadHandler.handler.post(() -> {
                        if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-27071232374052L));
                    });
                    return;
                }
                if (result.getObjectContent() == null) {
                    MainThreadHandler.handler.post(() -> {
                        if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-27049757537572L));
                    });
                    return;
                }
                // The whole object is read as text before decryption; because readTextLines trims,
                // surrounding whitespace never reaches decryptString.
                String json = readTextLines(result.getObjectContent());
                String decrypted = CipherUtils.decryptString(json, SettingsConstants.cipherKey, SettingsConstants.cipherIv);
                AdSwitchConfig cfg = AdSwitchConfig.parse(decrypted);
                // When parsing yields null nothing is stored, yet the callback below still reports
                // success with the decrypted text.
                if (cfg != null) {
                    cfg.lastUpdated = System.currentTimeMillis();
                    // Clear runs before save, and both use the parsed config's own key, so the
                    // fresh config is what stays.
                    AdConfigProvider.getInstance().clearAdSwitchConfig(cfg.configKey);
                    AdConfigProvider.getInstance().saveAdSwitchConfig(cfg);
                }
                MainThreadHandler.handler.post(() -> {
                    if (callback != null) callback.onSuccess(decrypted);
                });
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                MainThreadHandler.handler.post(() -> {
                    if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-27023987733796L));
                });
            }
        });
    }

    /**
     * Same fetch and decrypt path as downloadConfig, but the text is parsed as a list of
     * AdPlacementConfig and saved as a whole.
     */
    public void downloadEntries(final String bucketName, final String objectKey, final DownloadCallback callback) {
        if (!isReady()) return;
        if (TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(objectKey)) return;
        GetObjectRequest getObjectRequest = new GetObjectRequest(bucketName, objectKey);
        ossClient.asyncGetObject(getObjectRequest, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                if (result == null) {
                    MainThreadHandler.handler.post(() -> {
                        if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-27139951850788L));
                    });
                    return;
                }
                if (result.getObjectContent() == null) {
                    MainThreadHandler.handler.post(() -> {
                        if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-27118477014308L));
                    });
                    return;
                }
                String json = readTextLines(result.getObjectContent());
                String decrypted = CipherUtils.decryptString(json, SettingsConstants.cipherKey, SettingsConstants.cipherIv);
                List<AdPlacementConfig> list = AdPlacementConfig.parseList(decrypted);
                if (list != null) {
                    // Null entries are skipped for stamping but remain in the saved list; each
                    // stamp is read separately, so entries can differ by a millisecond or so.
                    for (AdPlacementConfig c : list) {
                        if (c != null) c.lastUpdated = System.currentTimeMillis();
                    }
                    AdConfigProvider.getInstance().saveAdPlacementConfigs(list);
                }
                MainThreadHandler.handler.post(() -> {
                    if (callback != null) callback.onSuccess(decrypted);
                });
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                MainThreadHandler.handler.post(() -> {
                    if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-27092707210532L));
                });
            }
        });
    }

    /**
     * Fetches the ConfigModel whose endpoints block initClient reads when it next builds the
     * client.
     */
    public void downloadModel(final String bucketName, final String objectKey, final DownloadCallback callback) {
        if (!isReady()) return;
        if (TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(objectKey)) return;
        GetObjectRequest getObjectRequest = new GetObjectRequest(bucketName, objectKey);
        ossClient.asyncGetObject(getObjectRequest, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                if (result == null) {
                    MainThreadHandler.handler.post(() -> {
                        if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-26869368911140L));
                    });
                    return;
                }
                if (result.getObjectContent() == null) {
                    MainThreadHandler.handler.post(() -> {
                        if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-26847894074660L));
                    });
                    return;
                }
                String json = readTextLines(result.getObjectContent());
                String decrypted = CipherUtils.decryptString(json, SettingsConstants.cipherKey, SettingsConstants.cipherIv);
                ConfigModel model = ConfigModel.parse(decrypted);
                if (model != null) {
                    // The fetch time is stamped on the model before it is saved, as in the other
                    // config downloads.
                    model.lastUpdated = System.currentTimeMillis();
                    AdConfigProvider.getInstance().saveConfigModel(model);
                }
                MainThreadHandler.handler.post(() -> {
                    if (callback != null) callback.onSuccess(decrypted);
                });
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                MainThreadHandler.handler.post(() -> {
                    if (callback != null) callback.onError(Deobfuscator$tools$mediation$mediationsdkv2$abaattributionmain$Release.getString(-26822124270884L));
                });
            }
        });
    }

    /**
     * The holder class is loaded, and the one instance built, only on the first call to
     * getInstance, which the JVM makes thread-safe without locks.
     */
    public static final class SingletonHolder {
        public static final OssDownloader instance = new OssDownloader();

        private SingletonHolder() {
        }
    }

    public static OssDownloader getInstance() {
        return SingletonHolder.instance;
    }

    private OssDownloader() {
    }

    /**
     * Builds the OSS client once: five concurrent requests, 50000 ms socket and connect timeouts,
     * a 5 * 1024 * 1024 = 5242880-byte log cap kept off the SD card, three retries, no CRC64 check
     * and no redirect following.
     */
    public void initClient(Context context) {
        if (initializing) return;
        initializing = true;
        // A client that is already built is kept as is; reset clears the fields first so this call
        // rebuilds it.
        if (isReady()) return;
        OSSLogToFileUtils.getInstance().setUseSdCard(false);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxConcurrentRequest(5);
        conf.setSocketTimeout(50000);
        conf.setConnectionTimeout(50000);
        conf.setMaxLogSize(5 * 1024 * 1024);
        conf.setMaxErrorRetry(3);
        conf.setCheckCRC64(false);
        conf.setFollowRedirectsEnable(false);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        conf.setOkHttpClient(okHttpClient);

        // Values from the stored remote config override the built-in endpoint and credentials.
        String endpoint = SettingsConstants.ossEndpoint;
        String ak = SettingsConstants.ossAccessKeyId;
        String sk = SettingsConstants.ossAccessKeySecret;
        ConfigModel cfg = AdConfigProvider.getInstance().loadConfigModel();
        // Each field is overridden on its own: a stored endpoint with an empty access key, for
        // example, gives the stored endpoint paired with the built-in key pair.
        if (cfg != null && cfg.endpoints != null) {
            if (!TextUtils.isEmpty(cfg.endpoints.endpoint)) endpoint = cfg.endpoints.endpoint;
            if (!TextUtils.isEmpty(cfg.endpoints.accessKey)) ak = cfg.endpoints.accessKey;
            if (!TextUtils.isEmpty(cfg.endpoints.secretKey)) sk = cfg.endpoints.secretKey;
        }
        // The access key and secret are passed to the SDK as plain strings for request signing.
        OSSPlainTextAKSKCredentialProvider credential = new OSSPlainTextAKSKCredentialProvider(ak, sk);
        ossClient = new OSSClient(context, endpoint, credential, conf);
        // Readiness is only set once the client object exists, which isReady checks as well.
        ready = true;
        initializing = false;
    }

    public boolean isReady() {
        return ready && ossClient != null;
    }

    /**
     * Drops the current client and builds a new one, so a ConfigModel saved since the last build
     * supplies fresh endpoint and credentials.
     */
    public void reset(Context context) {
        ready = false;
        initializing = false;
        ossClient = null;
        initClient(context);
    }

    /**
     * Null until initClient finishes and again after reset clears it; all four download methods
     * use it only after isReady returns true.
     */
    private OSSClient ossClient;
}
