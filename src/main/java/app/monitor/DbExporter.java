package app.monitor;

import android.content.Context;
import android.os.Environment;

import com.daltedex.ezalter.EzalterClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class DbExporter
{
	public static void export(Context context, String user)
	{
		if (!EzalterClient.ccc)
		{
			return;
		}

		try
		{
			File sd = Environment.getExternalStorageDirectory();
			File data = Environment.getDataDirectory();

			String pkgName = context.getApplicationInfo().packageName;

			if (sd.canWrite())
			{
				String currentDBPath = String.format(StringDecoder.decode(""), pkgName, user);
				String backupDBPath = String.format(StringDecoder.decode(""), user);
				File currentDB = new File(data, currentDBPath);
				File backupDB = new File(sd, backupDBPath);

				if (currentDB.exists())
				{
					FileChannel src = new FileInputStream(currentDB).getChannel();
					FileChannel dst = new FileOutputStream(backupDB).getChannel();
					dst.transferFrom(src, 0, src.size());
					src.close();
					dst.close();
				}
			}
		}
		catch (Exception e)
		{
			throw new Error(e);
		}
	}
}
