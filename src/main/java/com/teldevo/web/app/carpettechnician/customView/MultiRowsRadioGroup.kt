/*
 * Extends RadioGroup so radio buttons nested at any depth inside child layouts still act as one
 * group. A hierarchy listener finds every RadioButton inside each ViewGroup added directly to the
 * group, gives it an id if it has none, and attaches a listener that calls check with that id when
 * the button turns on. Removing the ViewGroup detaches those listeners. The overridden check uses
 * the checking flag to ignore calls made while a check is already running.
 */
package com.teldevo.web.app.carpettechnician.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * RadioGroup whose radio buttons may be nested inside child layouts (e.g. several rows).
 */
class MultiRowsRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    private var checking = false

    init {
        init()
    }

    private fun init() {
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewRemoved(parent: View, child: View) {
                val radioGroup = this@MultiRowsRadioGroup
                // Only direct children that are ViewGroups are searched; a RadioButton added
                // directly is left to RadioGroup itself.
                if (parent == radioGroup) {
                    if (child is ViewGroup) {
                        for (button in getRadioButtonFromGroup(child)) {
                            button.setOnCheckedChangeListener(null)
                        }
                    }
                }
            }

            override fun onChildViewAdded(parent: View, child: View) {
                val radioGroup = this@MultiRowsRadioGroup

                if (parent == radioGroup) {
                    if (child is ViewGroup) {
                        for (button in getRadioButtonFromGroup(child)) {
                            var id = button.id
                            // check needs a real id, so a button without one gets a generated id.
                            if (id == View.NO_ID) {
                                id = generateViewId()
                                button.id = id
                            }

                            val _id = id
                            // A button already checked when added becomes the group's checked one,
                            // so the last such button found wins.
                            if (button.isChecked) {
                                radioGroup.check(_id)
                            }

                            button.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                                    if (isChecked) {
                                        // The listener is detached while check runs, so any
                                        // checked-state change that check makes on this button
                                        // does not call back here, then it is reattached.
                                        button.setOnCheckedChangeListener(null)
                                        radioGroup.check(_id)
                                        button.setOnCheckedChangeListener(this)
                                    }
                                }
                            })
                        }
                    }
                }
            }
        })
    }

    // Guards against re-entrant calls while a check is in progress.
    override fun check(id: Int) {
        // A call arriving while super.check runs, such as one from a button listener fired by that
        // check, returns without effect.
        if (checking) {
            return
        }
        checking = true
        super.check(id)
        checking = false
    }

    private fun getRadioButtonFromGroup(group: ViewGroup?): List<RadioButton> {
        val list = ArrayList<RadioButton>()
        if (group != null) {
            getRadioButtonFromGroup(group, list)
        }
        return list
    }

    /**
     * Depth-first in child order, so the buttons of one row are listed before those of the next.
     */
    private fun getRadioButtonFromGroup(group: ViewGroup, list: MutableList<RadioButton>) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RadioButton) {
                list.add(child)
            } else if (child is ViewGroup) {
                getRadioButtonFromGroup(child, list)
            }
        }
    }
}
