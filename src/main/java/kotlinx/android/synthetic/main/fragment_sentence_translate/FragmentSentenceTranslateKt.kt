/*
 * Provides Fragment-only accessors for the ten views of fragment_sentence_translate. There are no
 * Activity forms, so these resolve only from a Fragment receiver that implements
 * AndroidExtensionsBase; otherwise the cast throws ClassCastException. Each getter passes its R.id
 * and expected class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_sentence_translate

import android.widget.Chronometer
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydimtask.R

public val Fragment.task_tag: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_tag, TextView::class.java)

public val Fragment.title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.title, TextView::class.java)

public val Fragment.time_group: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.time_group, LinearLayout::class.java)

/**
 * time_text is typed as a Chronometer, the platform widget that shows time elapsed since a base
 * set against SystemClock.elapsedRealtime.
 */
public val Fragment.time_text: Chronometer
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.time_text, Chronometer::class.java)

public val Fragment.task_question: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_question, TextView::class.java)

/**
 * answer_input is the only editable view here (an EditText); task_answer and correction_answer are
 * TextViews.
 */
public val Fragment.answer_input: EditText
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.answer_input, EditText::class.java)

public val Fragment.task_answer: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_answer, TextView::class.java)

public val Fragment.correction_group: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.correction_group, LinearLayout::class.java)

public val Fragment.accuracy: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.accuracy, TextView::class.java)

public val Fragment.correction_answer: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.correction_answer, TextView::class.java)
