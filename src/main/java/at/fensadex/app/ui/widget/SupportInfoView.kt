/*
 * Support panel that shows the app version name and code, the Android release, the device model
 * and the installation id, and copies the id to the clipboard when tapped. Everything is filled in
 * once in init. The application component injects the providers first, then the data-bound layout
 * is inflated detached, filled, and finally attached with addView. The copy handlers read the text
 * from the bound views at tap time.
 */
package at.fensadex.app.ui.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.binding.InfoFormBinding
import at.fensadex.app.model2.CredentialsProvider
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.util.InstallationId
import javax.inject.Inject

class SupportInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var securityHelper: CredentialsProvider

    @Inject
    lateinit var installationTokenModel: TokenProvider

    private var binding: InfoFormBinding

    init {
        // Injection must run before anything in init reads securityHelper, since a lateinit
        // property throws when it is read unset.
        FensadexApp.component.inject(this)
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_support_info, this, false)
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_support_info,
                this, false)
        try {
            // Looks up the version of the app's own package; if the lookup fails, the subtitle
            // keeps its layout text and init continues. With versionName 2.1 and versionCode 40
            // the subtitle reads 2.1 (40).
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)!!
            val versionName: String? = packageInfo.versionName
            val versionCode: Int = packageInfo.versionCode
            binding.subtitleView.text = "$versionName ($versionCode)"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        binding.titleView.text = Build.VERSION.RELEASE
        binding.labelView.text = Build.MODEL
        binding.valueView.text = InstallationId.getInstallationId(context)
        binding.valueView.setOnClickListener { copyInstallationToken(context, this, it) }
        // Public key is only shown in stage builds
        if ("productionFull" == "stage") {
            binding.contentLayout.visibility = VISIBLE
            try {
                binding.hintView.text = securityHelper.readToken()
                binding.hintView.setOnClickListener { copyPublicKey(context, this, it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        addView(binding.root)
    }

    /**
     * Copies whatever valueView currently shows as plain text labelled InstallationToken. If no
     * clipboard service is returned, nothing is copied but the toast is still shown.
     */
    private fun copyInstallationToken(context: Context, view: SupportInfoView, it: View) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val data = ClipData.newPlainText("InstallationToken", view.binding.valueView.text)
        clipboard?.setPrimaryClip(data)
        Toast.makeText(context, "In Zwischenablage kopiert", Toast.LENGTH_SHORT).show()
    }

    private fun copyPublicKey(context: Context, view: SupportInfoView, it: View) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val data = ClipData.newPlainText("PublicKey", view.binding.hintView.text)
        clipboard?.setPrimaryClip(data)
        Toast.makeText(context, "In Zwischenablage kopiert", Toast.LENGTH_SHORT).show()
    }
}
