/*
 * Lists app messages in a RecyclerView and routes taps on them. The presenter is attached in
 * onCreateView and detached in onDestroyView. It pushes lists into showMessages, which fills the
 * adapter and hides the list when there are no items. A tap on a message with an action URL either
 * hands a custom-scheme link back to the host activity as its result, or passes the URL to
 * GameUtils.handleAction. Loading and error callbacks are left empty.
 */
package at.fensadex.app.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.adapter.MessagesAdapter
import at.fensadex.app.binding.RecyclerBinding
import at.fensadex.app.callback2.MessageView
import at.fensadex.app.presenter.MessagePresenter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.ItemClickSupport
import com.peldelio.lotterysupportlibrary.platformservice.entities.AppMessage
import javax.inject.Inject

class MessagesFragment : Fragment(), MessageView {

    @Inject
    internal lateinit var presenter: MessagePresenter
    private lateinit var binding: RecyclerBinding
    private var messageAdapter = MessagesAdapter()


    /**
     * Does nothing when actionUrl is empty. For the custom scheme prefix, the URI goes back in an
     * action intent with result code 123, the host activity finishes, and its caller decides what
     * to open.
     */
    private fun onMessageClick(recyclerView: RecyclerView, position: Int, itemView: View) {
        val message = messageAdapter.getMessage(position)
        if (!TextUtils.isEmpty(message.actionUrl)) {
            if (message.actionUrl.startsWith("gluecksbote://") || message.actionUrl.startsWith("gluecksbote://")) {
                val intent = Intent(
                    "at.fensadex.app.action.RESULT_ACTION_HANDLE_CUSTOM_URL",
                    Uri.parse(message.actionUrl)
                )
                activity?.setResult(123, intent)
                activity?.finish()
            } else {
                GameUtils.handleAction(requireActivity(), message.actionUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FensadexApp.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messages, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = messageAdapter
        // ItemClickSupport supplies the position, which indexes the adapter's current message
        // list.
        ItemClickSupport.from(binding.recyclerView)
            .setOnItemClickListener(this::onMessageClick)
        // Attached only after binding and the adapter are set, because presenter callbacks write
        // to them.
        presenter.attach(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach(this)
    }

    override fun onError2(error: Throwable) {

    }

    override fun setLoading(loading: Boolean) {
    }

    /**
     * Null or empty input hides the list entirely; otherwise the adapter gets the new list and the
     * list is shown.
     */
    override fun showMessages(list: List<AppMessage>?) {
        messageAdapter.setMessages(list)
        if (list.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
