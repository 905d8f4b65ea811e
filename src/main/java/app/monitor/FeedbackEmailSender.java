/*
 * Finds the apps that can handle a mail intent and sends a feedback email through one of them,
 * with device and build details in the body. The constructor fills appList and builds a
 * four-column chooser dialog whose rows use AppClickListener. submit picks a path by the number of
 * apps found: none shows a toast, one sends directly, and more show the chooser. sendEmail builds
 * the subject and body and launches the chosen app, using the constructor's suffix as recipient.
 */
package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.business.R;
import com.daltedex.business.bbase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FeedbackEmailSender {
    /**
     * Recipient address passed to sendEmail; it is also appended to the toast when no mail app
     * exists.
     */
    String feedbackSuffix;

    private Context context;
    /**
     * Package-private so AppClickListener can dismiss it once an app is chosen.
     */
    ChooserDialog chooserDialog;
    private List<ApplicationInfo> appList;
    private static String DEFAULT_SUBJECT;

    static {
        DEFAULT_SUBJECT = StringDecoder.decode("");
    }

    /**
     * Starts equal to DEFAULT_SUBJECT. sendEmail replaces it once with a subject built from the
     * app label, after which the equality check fails and it is left alone.
     */
    private String subject = DEFAULT_SUBJECT;
    /**
     * Filled from the package's versionName on the first send that finds it empty.
     */
    private String appVersion;
    private boolean includeDeviceInfo = true;
    private String extraContent;

    public FeedbackEmailSender(Context context, String suffix) {
        this.context = context;
        this.feedbackSuffix = suffix;
        setupChooser();
    }

    private void setupChooser() {
        Intent mailIntent = new Intent(StringDecoder.decode(""),
                Uri.parse(StringDecoder.decode("")));
        PackageManager pm = context.getPackageManager();
        // Only activities matching with the default category are returned; if none match, appList
        // stays empty and submit shows the error toast.
        List<ResolveInfo> list = pm.queryIntentActivities(mailIntent, PackageManager.MATCH_DEFAULT_ONLY);
        appList = new ArrayList<>();
        for (Iterator<ResolveInfo> iterator = list.iterator(); iterator.hasNext(); ) {
            ResolveInfo info = iterator.next();
            // Adds one entry per resolved activity, not per app, so an app with two matching
            // activities is listed twice.
            appList.add(info.activityInfo.applicationInfo);
        }
        LinearLayout rootView = (LinearLayout) (LayoutInflater.from(context)
                .inflate(R.layout.email_chooser_layout, null, false));
        final RecyclerView chooseRc = rootView.findViewById(R.id.recycler_view);
        chooseRc.setLayoutManager(new GridLayoutManager(context, 4));
        // The adapter shares appList, so the chooser rows and the count that submit checks come
        // from the same list.
        AppAdapter adapter = new AppAdapter(context, appList);
        chooseRc.setAdapter(adapter);


        chooserDialog = new ChooserDialog(context);
        chooserDialog.setContentView(rootView);
    }

    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }


    class AppAdapter extends RecyclerView.Adapter {

        List<ApplicationInfo> apps;
        Context context;
        /**
         * Outer instance exposed so AppClickListener can reach sendEmail, feedbackSuffix and
         * chooserDialog.
         */
        final FeedbackEmailSender sender = FeedbackEmailSender.this;

        private PackageManager packageManager;

        AppAdapter(Context context, List<ApplicationInfo> apps) {
            this.context = context;
            this.apps = apps;
            packageManager = context.getPackageManager();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_email_layout, parent, false);

            return new AppViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ((AppViewHolder) holder).icon.setImageDrawable(apps.get(position).loadIcon(packageManager));
            ((AppViewHolder) holder).appName.setText(apps.get(position).loadLabel(packageManager));
            ((AppViewHolder) holder).view.setOnClickListener(new AppClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }


    }

    static class AppViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView icon;
        TextView appName;


        AppViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            icon = itemView.findViewById(R.id.icon);
            appName = itemView.findViewById(R.id.appName);
        }
    }

    /**
     * packageName aims the intent at one app, and emailAddress becomes both the URI suffix and the
     * recipient extra.
     */
    final void sendEmail(Context context, String packageName, String emailAddress) {

        PackageInfo packageInfo = null;
        try {
            // If the own package is not found, packageInfo stays null: version and subject are
            // left unchanged and the install and update lines are omitted.
            packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (TextUtils.isEmpty(appVersion) && !TextUtils.isEmpty(packageInfo.versionName)) {
                appVersion = packageInfo.versionName;
            }

            if (DEFAULT_SUBJECT.equals(subject)) {
                // A labelRes of 0 or a missing resource throws Resources.NotFoundException, which
                // is caught so the default subject is kept.
                String name = context.getString(packageInfo.applicationInfo.labelRes);
                if (!TextUtils.isEmpty(name))
                    subject = String.format(StringDecoder.decode(""), name, DEFAULT_SUBJECT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // API 21 and up list all supported ABIs; older devices join the primary and secondary ABI
        // with a decoded separator.
        String ABIs = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                Arrays.toString(Build.SUPPORTED_ABIS) : (Build.CPU_ABI + StringDecoder.decode("") + Build.CPU_ABI2);
        StringBuilder emailTail = new StringBuilder();
        if (includeDeviceInfo) {
            emailTail.append(StringDecoder.decode("")).append(bbase.getContext().getPackageName()).append("\n");
            emailTail.append(bbase.getFeedbackInfo()).append("\n");
            emailTail.append(StringDecoder.decode("")).append(Build.MANUFACTURER).append("\n");
            emailTail.append(StringDecoder.decode("")).append(Build.MODEL).append("\n");
            emailTail.append(StringDecoder.decode("")).append(Build.VERSION.RELEASE).append("\n");
            emailTail.append(StringDecoder.decode("")).append(ABIs).append("\n");
            emailTail.append(StringDecoder.decode("")).append(bbase.getChannelConfig().getChannel()).append("\n");
            // appVersion can still be null here, and StringBuilder then appends the text null.
            emailTail.append(StringDecoder.decode("")).append(appVersion).append(StringDecoder.decode("")).append(bbase.getVersionInfo().getCode()).append("\n");
            if (packageInfo != null) {
                // The fixed English locale makes the date text independent of the device language.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.ENGLISH);
                emailTail.append(StringDecoder.decode("")).append(sdf.format(new Date(packageInfo.firstInstallTime)))
                        .append("\n");
                emailTail.append(StringDecoder.decode("")).append(sdf.format(new Date(packageInfo.lastUpdateTime)))
                        .append("\n");
            }
        }
        // Extra content follows the device block, or stands alone when device info is off.
        if (!TextUtils.isEmpty(extraContent)) {
            emailTail.append(extraContent).append("\n");
        }

        Intent mailIntent = new Intent(StringDecoder.decode(""),
                Uri.parse(StringDecoder.decode("") + emailAddress));
        mailIntent.setType(StringDecoder.decode(""));
        mailIntent.putExtra(StringDecoder.decode(""), new String[]{emailAddress});
        mailIntent.putExtra(StringDecoder.decode(""), subject);
        mailIntent.putExtra(StringDecoder.decode(""), emailTail.toString());
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        mailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mailIntent.setPackage(packageName);
        // A failed launch, for example when the chosen app can no longer be found, is only logged.
        try {
            context.startActivity(mailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void submit() {
        if (appList.size() == 0) {
            Toast.makeText(context, context.getString(R.string.feedback_error) + " " + feedbackSuffix, Toast.LENGTH_LONG).show();
        } else if (appList.size() == 1) {
            sendEmail(context, appList.get(0).packageName, this.feedbackSuffix);
        } else {
            // If showing the dialog throws, the email falls back to the first app in the list.
            try {
                chooserDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                sendEmail(context, appList.get(0).packageName, this.feedbackSuffix);
            }
        }

    }
}
