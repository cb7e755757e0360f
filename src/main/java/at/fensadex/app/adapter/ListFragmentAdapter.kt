/*
 * Serves a fixed list of fragments to a ViewPager2, one page per entry, with the state kept by
 * FragmentStateAdapter.
 */
package at.fensadex.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ListFragmentAdapter(
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
    private val fragments: List<Fragment>) :
    FragmentStateAdapter(fragmentManager, lifeCycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * A position past the end of the list yields a new empty Fragment instead of throwing.
     */
    override fun createFragment(position: Int): Fragment {
        return if (fragments.size > position) {
            fragments[(position)]
        } else {
            Fragment()
        }
    }
}
