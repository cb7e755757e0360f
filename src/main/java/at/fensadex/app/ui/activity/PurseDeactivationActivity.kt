/*
 * Shows the purse deactivation screen and turns the result of request code 668 into a
 * deactivation. onCreate registers an EPurseViewModel as presenter and binds it to the layout, and
 * onActivityResult later casts that presenter back, so it relies on onCreate having set it.
 */
package at.fensadex.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.ResultInfoBinding
import at.fensadex.app.viewmodel.EPurseViewModel

class PurseDeactivationActivity : LockableActivity() {

    private lateinit var binding: ResultInfoBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 668 calls deactivate; every other outcome, including any
        // other request code, just closes the screen.
        if(requestCode == 668){
            if(resultCode == Activity.RESULT_OK){
                (getPresenter() as EPurseViewModel).deactivate()
                finish()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_deactivation)
        setPresenter(EPurseViewModel())
        binding.setViewModel(getPresenter() as EPurseViewModel)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.purse_deactivate_navbar_title)
    }

}
