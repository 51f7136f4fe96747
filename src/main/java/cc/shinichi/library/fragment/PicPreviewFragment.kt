/*
 * Shows one image in a fragment and, when a marked copy exists, lets the user switch between the
 * two. onCreateView loads the plain image from a local file or a remote URL into the user view
 * with Glide. If the model also has a marked image, that image goes into the corrected view, which
 * is shown first along with the toggle button. Tapping either image closes the host activity.
 */
package cc.shinichi.library.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import cc.shinichi.library.R
import cc.shinichi.library.databinding.FragmentPicPreviewBinding
import cc.shinichi.library.model.ImageModel
import cc.shinichi.library.view.photoview.OnViewTapListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File

class PicPreviewFragment : Fragment() {

    /**
     * Set only through newInstance, which also keeps it in the arguments, so a fragment rebuilt by
     * the system reads it from there.
     */
    var imageModel: ImageModel? = null
        get() = field ?: arguments?.getSerializable(KEY_IMAGE_MODEL) as? ImageModel
    /**
     * Placeholder drawable shown while each Glide load runs; all loads share this one options
     * object.
     */
    private var requestOptions: RequestOptions = RequestOptions()
            .placeholder(R.drawable.ic_default_big)
    private lateinit var binding: FragmentPicPreviewBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pic_preview, container, false)
        // With a null model nothing is loaded and the views keep their layout visibility, but the
        // button and tap listeners are still attached below.
        imageModel?.let { imageModelLet ->
            if (imageModelLet.isShowLocalUri == true && !TextUtils.isEmpty(imageModelLet.localNormalUrl)
                    && File(imageModelLet.localNormalUrl).exists()) {
                // A null context skips the load silently, leaving the view blank.
                context?.let {
                    Glide.with(it)
                            .load(imageModel!!.localNormalUrl)
                            .apply(requestOptions)
                            .into(binding.ivUserView)
                }
            } else {
                context?.let { ctx ->
                    if (!TextUtils.isEmpty(imageModelLet.imgNormal)) {
                        Glide.with(ctx)
                                .load(imageModelLet.imgNormal)
                                .apply(requestOptions)
                                .into(binding.ivUserView)
                    }
                }
            }
            // The corrected view starts out shown, so the first switchPics call reveals the plain
            // image.
            if (!TextUtils.isEmpty(imageModelLet.imgMark)) {
                binding.btnConvert.visibility = VISIBLE
                binding.ivCorrectedView.visibility = VISIBLE
                binding.ivUserView.visibility = GONE
                context?.let {
                    Glide.with(it)
                            .load(imageModelLet.imgMark)
                            .apply(requestOptions)
                            .into(binding.ivCorrectedView)
                }
            } else {
                binding.btnConvert.visibility = GONE
                binding.ivCorrectedView.visibility = GONE
                binding.ivUserView.visibility = VISIBLE
            }
        }
        // Attached even when the button is GONE; switchPics only swaps visibility, so it needs no
        // loaded images.
        binding.btnConvert.setOnClickListener { switchPics() }
        setListeners()
        return binding.root
    }

    /**
     * All three tap arguments are ignored; a tap finishes the whole activity, not just this
     * fragment.
     */
    private val finishTapListener: OnViewTapListener
            = OnViewTapListener { _, _, _ ->
        activity?.finish()
    }

    private fun setListeners() {
        binding.ivUserView.setOnViewTapListener(finishTapListener)
        binding.ivCorrectedView.setOnViewTapListener(finishTapListener)
    }

    private fun switchPics() {
        // The toggle reads the user view's current visibility rather than a separate flag, so the
        // two views always end up with opposite visibility.
        if (binding.ivUserView.visibility == VISIBLE) {
            binding.ivUserView.visibility = GONE
            binding.ivCorrectedView.visibility = VISIBLE
            binding.btnConvert.setText(R.string.mark_trail_show)
        } else {
            binding.ivUserView.visibility = VISIBLE
            binding.ivCorrectedView.visibility = GONE
            binding.btnConvert.setText(R.string.mark_trail_hide)
        }
    }

    companion object {
        private const val KEY_IMAGE_MODEL = "image_model"

        /**
         * A null model is stored as well, which gives a fragment with no image.
         */
        fun newInstance(urlFront: ImageModel?): PicPreviewFragment {
            val fragment = PicPreviewFragment()
            fragment.imageModel = urlFront
            fragment.arguments = Bundle().apply { putSerializable(KEY_IMAGE_MODEL, urlFront) }
            return fragment
        }
    }
}
