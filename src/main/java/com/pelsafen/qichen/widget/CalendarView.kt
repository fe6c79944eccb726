/*
 * Draws a scrollable month calendar as a seven-column grid and lets the user pick a date. getData
 * builds the cells for the month holding currentTime, padded with days from the months before and
 * after so each row runs from Sunday to Saturday. The onBind block colours each cell from its
 * month tag, today's date and selectTime. Taps set selectTime, and taps on padding cells move to
 * that month through lastMonth or nextMonth. lastMonth and nextMonth rewrite currentTime and
 * replace the adapter's models with a fresh getData result.
 */
package com.pelsafen.qichen.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.calendar
import com.pelsafen.extension.convert
import com.pelsafen.extension.format
import com.pelsafen.extension.gone
import com.pelsafen.extension.isToday
import com.pelsafen.extension.onClick
import com.pelsafen.extension.parse
import com.pelsafen.qichen.R
import com.pelsafen.qichen.databinding.ItemCalendarBinding
import com.pelsafen.qichen.databinding.LayoutCalendarViewBinding
import java.util.Calendar

class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var layoutBinding: LayoutCalendarViewBinding
    /**
     * A date inside the shown month as "yyyy-MM-dd": today at first, then the first of the month
     * after each move. lastMonth and nextMonth use !! on it, so getData must have filled it first.
     */
    private var currentTime: String? = null
    /**
     * Matched against each cell's time by plain string equality, so it must use the same
     * "yyyy-MM-dd" form.
     */
    private var selectTime: String? = null
    private var selectCallback: ((time: String) -> Unit?)? = null

    init {
        layoutBinding = LayoutCalendarViewBinding.inflate(LayoutInflater.from(context),this,true)
        init()
    }

    private fun init() {

        // The seven columns line up with the Sunday-first weekday order that getData pads to.
        layoutBinding.list.grid(7).setup {
            addType<CalendarDate> { R.layout.item_calendar }
            onBind {
                val date = getModel<CalendarDate>()
                val binding = getBinding<ItemCalendarBinding>()
                val isToday = calendar(date.time.parse("yyyy-MM-dd")!!).isToday()
                val isSelect = date.time == selectTime
                binding.content.text = date.day.toString()
                // Month tag -1 marks a cell from the month before, 0 the shown month and 1 the
                // month after.
                when (date.month) {
                    -1 -> {
                        binding.contentBg.gone()
                        binding.content.setTextColor(
                            Color.parseColor(
                                if (isToday) "#5594FF" else "#999999"
                            )
                        )
                    }
                    0 -> {
                        binding.contentBg.gone()
                        binding.content.setTextColor(
                            Color.parseColor(
                                if (isToday && !isSelect) {
                                    "#5594FF"
                                } else {
                                    "#333333"
                                }
                            )
                        )
                    }
                    1 -> {
                        binding.contentBg.gone()
                        binding.content.setTextColor(
                            Color.parseColor("#999999")
                        )
                    }
                }
                // Runs after the when, so the background's final visibility follows isSelect
                // alone, whichever branch ran.
                binding.contentBg.applyVisible(isSelect)

            }
            this@setup.onChecked { _, _, _ ->
                notifyDataSetChanged()
            }
            onClick(R.id.item) {
                val model =  getModel<CalendarDate>()
                val currentDate = System.currentTimeMillis().format("yyyy-MM-dd")
                // Zero-padded "yyyy-MM-dd" strings sort in date order, so a string compare drops
                // taps on any day before today.
                if (currentDate.compareTo(model.time) > 0) return@onClick
                // Set before any month change, so the tapped padding day is still highlighted
                // after the grid is rebuilt for its own month.
                selectTime = model.time
                when (model.month) {
                    -1 -> {
                        lastMonth()
                    }
                    0 -> {
                        // Only shown-month cells reach the callback; taps on padding cells only
                        // change the month.
                        if (!checkedPosition.contains(modelPosition)) {
                            selectCallback?.invoke(selectTime!!)
                        }
                    }
                    1 -> {
                        nextMonth()
                    }
                }
            }
        }.models = getData()
        onClick()
    }

    fun setOnSelectListener(selectCallback: ((time: String) -> Unit?)) {
        this.selectCallback = selectCallback
    }

    /**
     * Takes a "yyyy-MM-dd" string and rebinds every cell so the highlight moves.
     */
    fun setSelectTime(time: String) {
        this.selectTime = time
        this.layoutBinding.list.bindingAdapter.notifyDataSetChanged()
    }

    data class CalendarDate(
        val day: Int,
        val month: Int,
        val time: String
    )

    private fun getData(): List<CalendarDate> {

        if (currentTime.isNullOrEmpty()) {
            currentTime = System.currentTimeMillis().format("yyyy-MM-dd")
        }
        layoutBinding.time.text = currentTime?.convert("yyyy-MM-dd", "yyyy年MM月")
        var calendar: Calendar = currentTime!!.parse("yyyy-MM-dd")!!.calendar()
        /**
         * Rolling day 1 back by one wraps within the same month, which lands on the last day; a
         * 30-day month gives 30.
         */
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        val lastDay = calendar.get(Calendar.DAY_OF_MONTH)

        val data = arrayListOf<CalendarDate>()
        // 上个月
        calendar = currentTime!!.parse("yyyy-MM-dd")!!.calendar()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        if (week > Calendar.SUNDAY) {
            val date = calendar(calendar.time)
            // Steps back (week - 1) days so the lenient calendar moves into the month before. For
            // example, if the 1st is a Wednesday (week 4), day 1 - 3 = -2 becomes the 29th of a
            // 31-day month before it.
            date.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH) - (week - 1))
            val startDate = date.time
            var start = date.get(Calendar.DAY_OF_MONTH)
            date.set(Calendar.DAY_OF_MONTH, 1)
            date.roll(Calendar.DAY_OF_MONTH, -1)
            // Day 1 rolled back gives the last day of the month before, so the loop above covers
            // 29..31, three cells for the example.
            val end = date.get(Calendar.DAY_OF_MONTH)
            for (day in start..end) {
                val dayCalendar = calendar(startDate)
                dayCalendar.set(Calendar.DAY_OF_MONTH, day)
                data.add(CalendarDate(day, -1, dayCalendar.format("yyyy-MM-dd")))
            }
        }
        for (day in 1..lastDay) {
            val dayCalendar = currentTime!!.parse("yyyy-MM-dd")!!.calendar()
            dayCalendar.set(Calendar.DAY_OF_MONTH, day)
            data.add(CalendarDate(day, 0, dayCalendar.format("yyyy-MM-dd")))
        }

        // 下个月
        calendar = currentTime!!.parse("yyyy-MM-dd")!!.calendar()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        val lastDayWeek = calendar.get(Calendar.DAY_OF_WEEK)
        /**
         * A lastDayWeek value of 7 means the month ends on Saturday and no trailing cells are
         * needed.
         */
        if (lastDayWeek < Calendar.SATURDAY) {
            val date = calendar(calendar.time)
            // Moves forward to the Saturday of the last week. If a 30-day month ends on a Tuesday
            // (3), then 30 + 4 gives the 4th of the month after, so cells 1..4 are added.
            date.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH) + (7 - lastDayWeek))
            val start = 1
            val end = date.get(Calendar.DAY_OF_MONTH)
            for (day in start..end) {
                val dayCalendar = calendar(date.time)
                dayCalendar.set(Calendar.DAY_OF_MONTH, day)
                data.add(CalendarDate(day, 1, dayCalendar.format("yyyy-MM-dd")))
            }
        }

        return data
    }


    private fun onClick() {
        layoutBinding.lastMonth.onClick {
            lastMonth()
        }
        layoutBinding.lastYear.onClick {

        }
        layoutBinding.nextMonth.onClick {
            nextMonth()
        }
        layoutBinding.nextYear.onClick {

        }
    }

    /**
     * Refuses to move to a month before the one held by the no-argument calendar() result.
     * Otherwise it shows the month before and rebuilds the grid.
     */
    fun lastMonth() {
        var calendar: Calendar = currentTime!!.parse("yyyy-MM-dd")!!.calendar()
        calendar.add(Calendar.MONTH, -1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val currentCalendar = calendar()
        LogCat.e("${calendar.get(Calendar.MONTH)}  ${currentCalendar.get(Calendar.MONTH) } ")
        // Years are compared first; months are compared only when the years match, because MONTH
        // alone is not ordered across years.
        if (calendar.get(Calendar.YEAR) < currentCalendar.get(Calendar.YEAR)) {
            return
        } else if (calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) < currentCalendar.get(Calendar.MONTH)) {
                return
            }
        }
        currentTime = calendar.format("yyyy-MM-dd")
        layoutBinding.time.text = currentTime?.convert("yyyy-MM-dd", "yyyy年MM月")
        layoutBinding.list.bindingAdapter.models = getData()

    }

    /**
     * Has no upper bound and always moves to the first of the month after.
     */
    fun nextMonth() {
        var calendar: Calendar = currentTime!!.parse("yyyy-MM-dd")!!.calendar()
        calendar.add(Calendar.MONTH, 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        currentTime = calendar.format("yyyy-MM-dd")
        layoutBinding.time.text = currentTime?.convert("yyyy-MM-dd", "yyyy年MM月")
        layoutBinding.list.bindingAdapter.models = getData()

    }
}
