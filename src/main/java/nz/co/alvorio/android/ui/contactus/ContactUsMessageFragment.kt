/*
 * Runs the contact-us message screen, where the user types a question, optionally attaches a photo
 * or document, and sends it through an injected ContactUsMessagePresenter. The fragment is the
 * presenter's ContactUsView: menu choices, text edits, picker results and the remove/preview taps
 * go to the presenter, and the presenter calls back into the view methods to switch the form
 * between editable and locked, show the thumbnail or open a preview. A full-screen loading overlay
 * is the shared state: while it is visible, touches are swallowed and Back cancels the send
 * instead of leaving. Injection in onAttach must run before onCreate, which already writes to the
 * presenter.
 */
package nz.co.alvorio.android.ui.contactus

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import au.com.koganenergy.android.app.R
import app.contactus.di.ContactUsView
import app.contactus.di.TakePhotoDialogListener
import app.di.ContactUsViewModule
import app.ui.util.Dialogs
import app.ui.util.Dialogs.AlertBuilder
import app.ui.util.Dialogs.DialogButtonListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.model.Attachment
import nz.co.alvorio.android.ui.BaseFragment
import nz.co.alvorio.android.ui.timeline.PdfActivity
import nz.co.alvorio.android.ui.widget.overrides.EditText
import nz.co.alvorio.android.ui.widget.overrides.ImageView
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs

/**
 * Also acts as the TextWatcher for the question field, so each edit updates the presenter's
 * attachment state.
 */
class ContactUsMessageFragment : BaseFragment(), ContactUsView, TextWatcher {

    /**
     * Filled by component.inject in onAttach; onCreate and every later callback depend on it.
     */
    @Inject
    lateinit var presenter: ContactUsMessagePresenter

    /**
     * Both menu items stay null until onCreateOptionsMenu runs, so the state methods use ?.apply
     * and do nothing to the menu if they are called earlier.
     */
    private var sendMenuItem: MenuItem? = null
    private var attachmentMenuItem: MenuItem? = null
    /**
     * Read from the arguments in onCreate and passed on only to the dialog shown by hideLoading.
     */
    private lateinit var phoneNumber: String

    override fun getLayoutId(): Int =
        R.layout.fragment_contact_us_message

    @SuppressLint("ClickableViewAccessibility")
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewCreated = true

        // The remove button and the thumbnail share ToolbarActionListener and differ only in the
        // Action they pass.
        requireView().requireViewById<Button>(R.id.removeAttachmentButton)
                .setOnClickListener(ToolbarActionListener(Action.REMOVE, this))
        requireView().requireViewById<EditText>(R.id.questionEditText)
                .addTextChangedListener(this)
        requireView().requireViewById<ImageView>(R.id.imageView)
                .setOnClickListener(ToolbarActionListener(Action.PREVIEW, this))

        // Tapping anywhere in the scroll container focuses the question field and shows the
        // keyboard. No event is consumed, so the ScrollView still scrolls and flings, and a drag
        // beyond the touch slop does not count as a tap.
        requireView().requireViewById<ScrollView>(R.id.mainContainer)
                .setOnTouchListener(object : View.OnTouchListener {
                    // Y position of the last ACTION_DOWN, kept across calls so ACTION_UP can
                    // measure how far the finger moved.
                    private var downY = 0f

                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            downY = event.y
                        }
                        // Only vertical movement is measured. For example, with a touch slop of 24
                        // px, a down at y=100 and an up at y=110 (distance 10) opens the keyboard,
                        // but an up at y=130 (distance 30) is treated as a scroll.
                        if (event.action == MotionEvent.ACTION_UP &&
                                abs(event.y - downY) < ViewConfiguration.get(v.context).scaledTouchSlop) {
                            val editText = requireView().requireViewById<EditText>(R.id.questionEditText)
                            editText.requestFocus()
                            val inputMethodManager = editText.context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.showSoftInput(editText,
                                InputMethodManager.SHOW_IMPLICIT)
                        }

                        // Returning false leaves the event to the ScrollView's own handling.
                        return false
                    }
                })

        val loadingOverlay = requireView().requireViewById<FrameLayout>(R.id.loading_overlay)
        // TouchConsumer returns true for every event, so while the overlay is visible the form
        // underneath cannot be touched.
        loadingOverlay.setOnTouchListener(TouchConsumer)

        // The callback is registered with this fragment as its lifecycle owner, so it only
        // intercepts Back while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {
            if (requireView().requireViewById<FrameLayout>(R.id.loading_overlay).visibility == View.VISIBLE) {
                presenter.cancelSend()
            } else {
                parentFragmentManager.popBackStack()
            }
        } })

        // The presenter's working directory for attachments; onDestroy deletes its attachment/
        // subfolder.
        presenter.cacheDir = requireActivity().cacheDir
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a Bundle.
        val bundles = requireArguments()
        phoneNumber = bundles.getString(PHONE_NUMBER_KEY, "")
        presenter.accountNumber = bundles.getString(ACCOUNTNUMBER_KEY, "")
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_contact_us_message, menu)
        sendMenuItem = menu.findItem(R.id.action_send)
        attachmentMenuItem = menu.findItem(R.id.attachment_option)
        // Dims and disables Send as soon as the menu exists, so an empty form cannot be sent.
        showSuccessMessage()

        // With no camera intent available, the Take photo item is left in the menu but disabled.
        if (presenter.createCameraIntent(requireContext()) == null) {
            val takePhotoItem = menu.findItem(R.id.action_take_photo)
            takePhotoItem.isEnabled = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_choose_from_library -> {
                // onNegative is the branch that opens the document picker;
                // setAttachmentOptionsListener builds a replace dialog whose Replace button also
                // calls onNegative.
                presenter.requestAttachment(object : DialogButtonListener {
                    override fun onNegative(dialog: DialogInterface?) {
                        // Analytics track for the library option
                        presenter.analytics.trackEvent("Choose from library option selected")
                        val chooserIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        chooserIntent.addCategory(Intent.CATEGORY_OPENABLE)
                        // The wildcard type is narrowed by EXTRA_MIME_TYPES, so the picker offers
                        // only the presenter's supported types.
                        chooserIntent.type = "*/*"
                        chooserIntent.putExtra(Intent.EXTRA_MIME_TYPES,
                                ContactUsMessagePresenter.SUPPORTED_MIME_TYPES)
                        startActivityForResult(chooserIntent, REQUEST_CODE_CHOOSE_FROM_LIBRARY)
                    }

                    override fun onPositive(dialog: DialogInterface?) {
                        // no op
                    }
                })
                return true
            }
            R.id.action_send -> {
                val editText = requireView().requireViewById<EditText>(R.id.questionEditText)
                val weirdText = editText.string
                // A null, empty or whitespace-only question is replaced by the default_question
                // string, so something is always sent.
                if (weirdText == null || weirdText.isNullOrBlank())
                    presenter.send(requireContext().contentResolver,
                            resources.getString(R.string.default_question))
                else
                    presenter.send(requireContext().contentResolver, weirdText)
                return true
            }
            R.id.action_take_photo -> {
                if (ContextCompat.checkSelfPermission(requireContext(),
                                android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 100 is the value onRequestPermissionsResult checks for.
                    requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 100)
                } else
                    presenter.requestAttachment(TakePhotoDialogListener(this))
                return true
            }
            // Only tracked; it falls through to return false, leaving the item to normal menu
            // handling.
            R.id.attachment_option -> {
                // Analytics tracker for attachment function
                presenter.analytics.trackEvent("Attachment button tapped")
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // grantResults can be empty if the request was interrupted; that case, a denial, or any
        // other request code all show the toast.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            presenter.requestAttachment(TakePhotoDialogListener(this))
        else
            Toast.makeText(context, getString(R.string.camera_permission_required), Toast.LENGTH_SHORT).show()
    }

    override fun showPhotoPreview(uri: Uri) {
        Glide.with(requireContext())
                .load(uri)
                .placeholder(CircularProgressDrawable(requireContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(requireView().requireViewById<ImageView>(R.id.imageView))
        val imageView = requireView().requireViewById<ImageView>(R.id.imageView)
        // Removes any color filter left on the thumbnail so the photo shows in its real colors.
        imageView.colorFilter = null

        requireView().requireViewById<CardView>(R.id.imageCardView).visibility = View.VISIBLE
    }

    override fun showAttachmentImage(imageUri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, imageUri)
        // Grants the viewer read access to the URI; setDataAndType then sets the MIME type and
        // keeps the flags.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.setDataAndType(imageUri, "image/*")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                    .setTitle("Uh oh.")
                    .setMessage("Install a gallery app to preview the attached image.")
                    .setPositiveButton("OK", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            // no op
                        }
                    })
                    .show()
        }
    }

    override fun addAttachment(attachment: Attachment) {
        // Builds a thumbnail from the first page of the attachment's file and shows it in the same
        // card as photo previews.
        val requestManager = Glide.with(requireContext())
        // Renders the first page of the PDF at double size, falling back to the PDF icon
        val thumbnail: Bitmap? = try {
            // A null fullPath throws NullPointerException here, which the catch below turns into
            // the PDF icon.
            val file = File(attachment.fullPath!!)
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                val renderer = PdfRenderer(descriptor)
                try {
                    val paint = Paint()
                    paint.style = Paint.Style.FILL
                    paint.color = Color.WHITE
                    // Only page 0 is rendered. For example, a 612×792 page gives a 1224×1584
                    // bitmap.
                    val page = renderer.openPage(0)
                    try {
                        val pageBitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                        // PdfRenderer draws onto a transparent bitmap, so the page is filled with
                        // white first to keep the thumbnail from showing through.
                        Canvas(pageBitmap).drawPaint(paint)
                        page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pageBitmap
                    } finally {
                        // Page and renderer are closed in finally blocks because PdfRenderer
                        // allows only one open page at a time, even when rendering fails.
                        page.close()
                    }
                } finally {
                    renderer.close()
                }
            }
        } catch (e: NullPointerException) {
            pdfIconBitmap(requireContext())
        } catch (e: IOException) {
            pdfIconBitmap(requireContext())
        }
        requestManager
                .load(thumbnail)
                .centerInside()
                .into(requireView().requireViewById<ImageView>(R.id.imageView))

        requireView().requireViewById<CardView>(R.id.imageCardView).visibility = View.VISIBLE
    }

    private fun pdfIconBitmap(context: Context): Bitmap? {
        // Returns a Bitmap for the ic_pdf drawable, reusing the drawable's own bitmap when it is a
        // BitmapDrawable.
        val drawable: Drawable = context.resources.getDrawable(R.drawable.ic_pdf, context.theme) ?: return null
        return if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            // Drawables without an intrinsic size report -1, so the size is clamped to 1; a shape
            // drawable would give a 1×1 bitmap.
            val bitmap = Bitmap.createBitmap(
                    if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1,
                    if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    override fun removeAttachment(attachment: Attachment) {
        // Opens PdfActivity on the attachment's file, addressed by the attachment/ folder plus the
        // file name. This only happens when fullPath is set.
        val path: String?
        path = attachment.fullPath
        if (path != null) {
            val file = File(path)
            val intent = Intent(requireContext(), PdfActivity::class.java)
            intent.putExtra("extra_path", "attachment/")
            intent.putExtra("extra_file", file.name)
            // Started from the activity, so request code 1000 comes back to the activity's
            // onActivityResult, not to this fragment's.
            requireActivity().startActivityForResult(intent, 1000)
        }
    }

    override fun clearMessageForm() {
        // Locks the form: it shows the overlay, dims the attachment icon (alpha 97 of 255),
        // disables Send and makes the question field unfocusable and disabled.
        val loadingOverlay = requireView().requireViewById<FrameLayout>(R.id.loading_overlay)
        loadingOverlay.visibility = View.VISIBLE
        attachmentMenuItem?.apply {
            icon?.alpha = 97
            isEnabled = false
        }
        showSuccessMessage()
        val editText = requireView().requireViewById<EditText>(R.id.questionEditText)
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.isEnabled = false
    }

    override fun showRetryPrompt() {
        // Makes Send fully opaque and tappable again.
        sendMenuItem?.apply {
            icon?.alpha = 255
            isEnabled = true
        }
    }

    override fun showSending() {
        // Undoes clearMessageForm: it hides the overlay, restores the attachment item and unlocks
        // the question field. refreshAttachmentState then lets the presenter recompute the state
        // that depends on it.
        val loadingOverlay = requireView().requireViewById<FrameLayout>(R.id.loading_overlay)
        loadingOverlay.visibility = View.GONE
        attachmentMenuItem?.apply {
            icon?.alpha = 255
            isEnabled = true
        }
        presenter.refreshAttachmentState()
        val editText = requireView().requireViewById<EditText>(R.id.questionEditText)
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.isEnabled = true
    }

    override fun showSuccessMessage() {
        // Dims and disables Send; it is used both on menu creation and when the form is locked.
        sendMenuItem?.apply {
            icon?.alpha = 97
            isEnabled = false
        }
    }

    override fun hideLoading() {
        // Shows ContactUsDemoDialogFragment tagged "Demo", passing the phone number under
        // arg_phone_number.
        val args = Bundle()
        args.putString("arg_phone_number", phoneNumber)

        val demoDialogFragment = ContactUsDemoDialogFragment()
        demoDialogFragment.arguments = args
        demoDialogFragment.show(parentFragmentManager, "Demo")
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen, even briefly, cancels any send in progress.
        presenter.cancelSend()
    }

    override fun setAttachmentOptionsListener(listener: DialogButtonListener) {
        // Asks before replacing an existing attachment. Replace calls the listener's onNegative,
        // and Cancel only dismisses the dialog.
        AlertBuilder(context)
                .setTitle(getString(R.string.replace_attachment_title))
                .setMessage(getString(R.string.replace_attachment_description))
                .setPositiveButton(R.string.dialog_replace,
                        DialogInterface.OnClickListener { _, _ ->
                            listener.onNegative(null)
                        })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
    }

    override fun showEmptyState() {
        // Pops synchronously, so the back stack has already changed when the target fragment
        // receives its result.
        parentFragmentManager.popBackStackImmediate()
        // Reports RESULT_OK with no data to the target fragment after this screen is popped, once
        // contact us has its view again.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
    }

    override fun showFileChooser() {
        // Shows the contact-us failure message as a titled alert.
        Dialogs.showTitledAlert(context, R.string.contactUs_failureMessage, R.string.contact_us)
    }

    override fun showErrorDialog(titleId: Int, messageId: Int) {
        // The OK button has an empty handler, so it only dismisses the dialog.
        AlertBuilder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setNegativeButton(R.string.ok, DialogInterface.OnClickListener { _, _ ->
                })
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A picked document is wrapped in an Attachment with its resolved MIME type and the SIZE
        // column of the first cursor row. Nothing happens if there is no URI or the query returns
        // null.
        if (requestCode == REQUEST_CODE_CHOOSE_FROM_LIBRARY && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                requireContext().contentResolver.query(uri, null, null, null, null).use { cursor ->
                    if (cursor != null) {
                        cursor.moveToFirst()
                        presenter.setAttachment(requireContext().contentResolver,
                                Attachment(uri,
                                        requireContext().contentResolver.getType(uri),
                                        cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))))
                    }
                }
            }
        } else
            if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
                // For a photo, the target is the URI the presenter holds; if that is null, nothing
                // is attached.
                presenter.attachmentUri?.let {
                    presenter.setAttachment(requireContext().contentResolver, Attachment(it, "image/jpeg"))
                }
            }
    }

    override fun afterTextChanged(editable: Editable?) {
        // The flag is true only for non-blank text: for example "  " gives false and "Hi" gives
        // true.
        presenter.hasPendingAttachment = editable != null && !editable.isBlank()
        presenter.refreshAttachmentState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the attachment/ subfolder of the cache dir set in onViewCreated, along with
        // everything under it.
        File(presenter.cacheDir, "attachment/").deleteRecursively()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No op
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val application = context.applicationContext as AlvorioApplication
        // ContactUsViewModule receives this fragment, so the component can supply it as the
        // presenter's view.
        val component = application.apiComponent.createContactUsMessage(ContactUsViewModule(this))
        component.inject(this)
    }

    override fun finishScreen() {
        // Hides the thumbnail card; the remove action calls this after clearing the presenter's
        // attachment.
        requireView().requireViewById<CardView>(R.id.imageCardView).visibility = View.GONE
    }

    private enum class Action {
        REMOVE, PREVIEW
    }

    /**
     * Handles the remove button and the thumbnail. REMOVE clears the attachment and hides the
     * card. PREVIEW opens an image in an external viewer or a document in PdfActivity.
     */
    private class ToolbarActionListener constructor(private val action: Action,
                                                    private val fragment: ContactUsMessageFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            if (action == Action.REMOVE) {
                // Analytics tracker for the attachment remove button
                fragment.presenter.analytics.trackEvent("Attachment removed")
                fragment.presenter.attachment = null
                fragment.presenter.refreshAttachmentState()
                fragment.presenter.view.finishScreen()
            } else {
                // Analytics tracker for the attachment preview button
                fragment.presenter.analytics.trackEvent("Attachment preview tapped")
                // With no attachment, preview does nothing; any type other than IMAGE or DOCUMENT
                // throws.
                fragment.presenter.attachment?.let {
                    when (it.type) {
                        Attachment.Type.IMAGE -> fragment.presenter.view.showAttachmentImage(it.uri)
                        Attachment.Type.DOCUMENT -> fragment.presenter.view.removeAttachment(it)
                        else -> throw IllegalStateException("No attachment to preview.")
                    }
                }
            }
        }
    }

    /**
     * The permission request code 100 and the PdfActivity request code 1000 are literals in the
     * methods above, not constants here.
     */
    companion object {
        private const val PHONE_NUMBER_KEY = "PHONE_NUMBER"
        private const val ACCOUNTNUMBER_KEY = "ACCOUNT_NUMBER"
        private const val REQUEST_CODE_TAKE_PHOTO = 1
        private const val REQUEST_CODE_CHOOSE_FROM_LIBRARY = 2

        /**
         * Returns true for every touch, so the view it is set on consumes all events.
         */
        private object TouchConsumer : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return true
            }
        }
    }
}
