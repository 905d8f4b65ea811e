package app.monitor

import android.content.pm.PackageManager
import android.os.Environment
import android.os.Process
import android.text.TextUtils
import com.daltedex.business.bbase
import com.daltedex.eden.ActivateType
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileReader
import java.io.FileWriter

object ActivationRecorder {
    private val fileName = StringDecoder.decode("")
    private val typeKey = StringDecoder.decode("")
    private val versionKey = StringDecoder.decode("")
    private val idKey = StringDecoder.decode("")
    fun reportActivation(activateType: String?) {
        activateType ?: return
        saveType(activateType)
        if (!hasStoragePermission()) return
        // Appends this activation to the record file and marks it as reported; run at the end
        val saveRecord = {
            appendRecord(activateType, AppEnvironment.getVersionCode(bbase.cca()).toString(), bbase.coa())
            openEditor()
        }
        if (activateType != ActivateType.NEW.name) {
            bbase.ccc(StringDecoder.decode(""))
        } else if (isVersionRecorded()) {
            bbase.ccc(StringDecoder.decode(""))
            return
        } else {
            PrefsHelper.getInstance().putInt(
                StringDecoder.decode(""),
                AppEnvironment.getVersionCode(bbase.cca())
            )

            // Compare this install against the records left by earlier installs
            if (!isReportedFlag() && recordFileExists()) {
                var currentVersions: MutableList<String> = arrayListOf()
                var currentIds: MutableList<String> = arrayListOf()
                readRecords()?.let { records ->
                    for (ri in 0 until records.length()) {
                        records.optJSONObject(ri)?.let { record ->
                            record.optString(idKey, null)?.let { id ->
                                currentIds.add(id)
                            }
                            record.optString(versionKey, null)?.let { version ->
                                currentVersions.add(version)
                            }
                        }
                    }
                    val idMissing = !(currentIds.contains(bbase.coa()))
                    val versionMissing =
                        !(currentVersions.contains(AppEnvironment.getVersionCode(bbase.cca()).toString()))

                    var newMap = mutableMapOf<String, Any>()
                    newMap[StringDecoder.decode("")] = idMissing
                    newMap[StringDecoder.decode("")] = versionMissing

                    newMap[StringDecoder.decode("")] =
                        AppEnvironment.getVersionCode(bbase.cca()).toString()
                    newMap[StringDecoder.decode("")] = bbase.coa()
                    newMap[StringDecoder.decode("")] =
                        currentVersions.joinToString(StringDecoder.decode(""))
                    newMap[StringDecoder.decode("")] =
                        currentIds.joinToString(StringDecoder.decode(""))

                    putSystemProps(newMap)

                    if (!idMissing && !versionMissing) {
                        bbase.ccc(
                            StringDecoder.decode(
                                ""
                            )
                        )
                        bbase.ccq()
                            .cco(
                                StringDecoder.decode(""),
                                newMap
                            )
                    } else if (checkInstalled()) {
                        bbase.ccc(
                            StringDecoder.decode(
                                ""
                            )
                        )
                        bbase.ccq()
                            .cco(
                                StringDecoder.decode(""),
                                newMap
                            )
                    } else {
                        bbase.ccc(
                            StringDecoder.decode(
                                ""
                            )
                        )
                        bbase.ccq()
                            .cco(
                                StringDecoder.decode(""),
                                newMap
                            )
                    }
                }
            } else {
                bbase.ccq().cco(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )

                bbase.ccc(
                    StringDecoder.decode(
                        ""
                    )
                )
            }
        }

        saveRecord()
    }


    private fun checkInstalled(): Boolean {
        return AppEnvironment.isAppUpdated(bbase.cca())
    }

    private fun isReportedFlag(): Boolean {
        return PrefsHelper.getInstance()
            .getBoolean(StringDecoder.decode(""), false)
    }

    private fun openEditor(): PrefsHelper {
        return PrefsHelper.getInstance()
            .putBoolean(StringDecoder.decode(""), true)
    }

    private fun putSystemProps(map: MutableMap<String, Any>) {
        val monitorProps: Pair<String?, String?>? = try {
            System.getProperty(StringDecoder.decode("")) to
                    System.getProperty(StringDecoder.decode(""))
        } catch (t: Throwable) {
            null
        }

        val (netType, subType) = (monitorProps ?: ("" to "")).run {
            (if (TextUtils.isEmpty(first)) "" else first!!) to
                    (if (TextUtils.isEmpty(second)) "" else second!!)
        }

        map[StringDecoder.decode("")] = netType
        map[StringDecoder.decode("")] = subType
    }

    private fun saveType(type: String) {
        PrefsHelper.getInstance()
            .putString(StringDecoder.decode(""), type)
    }

    private fun isVersionRecorded(): Boolean {
        return PrefsHelper.getInstance().getInt(
            StringDecoder.decode(""),
            -1
        ) == AppEnvironment.getVersionCode(bbase.cca())
    }

    private fun recordFileExists(): Boolean {
        val sdCardPath: File = Environment.getExternalStorageDirectory()
        val pkgName: String = ".${bbase.cca().packageName}"
        val pkgNamePath: File = File(sdCardPath, pkgName)
        val file = File(pkgNamePath, fileName)
        return file.exists()
    }

    private fun readRecords(): JSONArray? {
        val sdCardPath: File = Environment.getExternalStorageDirectory()
        val pkgName: String = ".${bbase.cca().packageName}"
        val pkgNamePath: File = File(sdCardPath, pkgName)
        val file = File(pkgNamePath, fileName)
        runCatching {
            check(file.exists()) {
                StringDecoder.decode(
                    ""
                )
            }
            FileReader(file).use { reader ->
                return JSONArray(FileCodec.decode(reader.readText()))
            }
        }.onSuccess {
            bbase.cco(StringDecoder.decode(""))
        }.onFailure {
            bbase.cco(StringDecoder.decode(""))
            it.printStackTrace()
        }
        return null
    }

    fun hasStoragePermission(): Boolean =
        bbase.cca().checkPermission(
            StringDecoder.decode(""),
            Process.myPid(),
            Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED

    private fun appendRecord(activateType: String, version: String, id: String) {
        if (!hasStoragePermission()) {
            bbase.cco(StringDecoder.decode(""))
            return
        }
        runCatching {
            val sdCardPath: File = Environment.getExternalStorageDirectory()
            val pkgName: String = ".${bbase.cca().packageName}"
            val pkgNamePath: File = File(sdCardPath, pkgName)
            if (!pkgNamePath.exists()) {
                pkgNamePath.mkdir()
            }
            if (!pkgNamePath.exists()) {
                return@runCatching
            }
            val file = File(pkgNamePath, fileName)
            var records = JSONArray()
            if (file.exists()) {
                readRecords()?.let { records = it }
            } else {
                file.createNewFile()
            }
            if (!file.exists()) {
                return@runCatching
            }
            records.put(JSONObject().apply {
                put(typeKey, activateType)
                put(versionKey, version)
                put(idKey, id)
            })
            FileWriter(file).use { writer ->
                writer.append(records.toString().run(FileCodec::encode)).flush()
            }
        }.onSuccess {
            bbase.cco(StringDecoder.decode(""))
        }.onFailure {
            bbase.cco(StringDecoder.decode(""))
            it.printStackTrace()
        }
    }
}
