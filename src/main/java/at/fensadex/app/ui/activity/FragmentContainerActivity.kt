package at.fensadex.app.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import at.fensadex.app.R

/**
 * Activity provides a fragment container for a subject specific fragment.
 * Fragment class and toolbar title can be passed as intent parameters
 */
class FragmentContainerActivity<T : Fragment> : LockableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        if (savedInstanceState != null) return

        // fragmentClass must be the fully qualified name of a Fragment subclass with a public
        // no-argument constructor; otherwise the lookup, instantiation or cast throws.
        val fragmentClassPath = intent.extras!!.getString("fragmentClass")!!
        val fragmentClass = Class.forName(fragmentClassPath).newInstance() as Fragment

        fragmentClass.arguments = intent.extras

        var fragmentManager = this.supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.subFragmentContainer, fragmentClass)
        transaction.commit()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // show back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // set toolbar title if passed with intent
        val title = intent.extras!!.getString("toolbarTitle")
        // Without toolbarTitle the action bar keeps its default title.
        if (title != null) {
            supportActionBar?.setTitle(title)
        }
    }
}
