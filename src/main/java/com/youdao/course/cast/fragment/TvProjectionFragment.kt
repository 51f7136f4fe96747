package com.youdao.course.cast.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.youdao.course.cast.LelinkPresenter
import com.youdao.course.cast.R
import com.youdao.course.cast.adapter.DeviceAdapter

/**
 * The cast screen over the player: searches for TV receivers through the presenter, lists them, and
 * shows the connecting state of the one tapped. Leaving it tells the DetachListener.
 */
class TvProjectionFragment : Fragment() {

    interface DetachListener {
        fun onDetach()

        fun onAttach()
    }

    companion object {
        fun newInstance(presenter: LelinkPresenter): TvProjectionFragment {
            return TvProjectionFragment().apply { this.presenter = presenter }
        }
    }

    private var presenter: LelinkPresenter? = null
    private var detachListener: DetachListener? = null
    private var itemClickListener: DeviceAdapter.onItemClickListener? = null
    private var adapter: DeviceAdapter? = null

    fun setDetachListener(listener: DetachListener?) {
        detachListener = listener
    }

    fun setItemClickListener(listener: DeviceAdapter.onItemClickListener) {
        itemClickListener = listener
        adapter?.setItemClickListener(listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tv_projection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_devices).layoutManager = LinearLayoutManager(context)
        view.findViewById<TextView>(R.id.tv_refresh).setOnClickListener { search() }
        search()
    }

    private fun search() {
        view?.findViewById<View>(R.id.lay_search_fail)?.visibility = View.GONE
        view?.findViewById<View>(R.id.lay_search_devices)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.progress_circle)?.visibility = View.VISIBLE
        presenter?.searchDevices()
    }

    fun setDeviceData(data: List<LelinkServiceInfo>) {
        val list = view?.findViewById<RecyclerView>(R.id.rv_devices) ?: return
        view?.findViewById<View>(R.id.progress_circle)?.visibility = View.GONE
        val current = adapter
        if (current == null) {
            adapter = DeviceAdapter(context, data, false).also {
                itemClickListener?.let { listener -> it.setItemClickListener(listener) }
                list.adapter = it
            }
        } else {
            current.setData(data)
            if (list.adapter !== current) list.adapter = current
        }
    }

    /** Shows the device status: 0 none, 6 connecting, 7 connected. */
    fun updateDeviceInfo(status: Int) {
        adapter?.onDeviceStatusChange(status)
    }

    fun deviceNotFound() {
        view?.findViewById<View>(R.id.progress_circle)?.visibility = View.GONE
        view?.findViewById<View>(R.id.lay_search_devices)?.visibility = View.GONE
        view?.findViewById<View>(R.id.lay_search_fail)?.visibility = View.VISIBLE
    }

    fun dismissFragment() {
        if (isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        detachListener?.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.setGuideFragmentShowing(false)
        detachListener?.onDetach()
    }
}
