/*
 * Formats and parses dates and durations with SimpleDateFormat and Calendar, as stateless
 * functions on one object. Duration helpers take seconds as a decimal string, truncate it to whole
 * seconds through BigDecimal and split it into hours, minutes and seconds. Range helpers build one
 * Calendar per bound, move it to the period's first day and roll it back to the last day, then
 * format both ends with the given pattern. Relative labels compare a timestamp with the current
 * clock.
 */
package app.util

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateTimeUtils {
    /**
     * 使用指定格式解析日期字符串
     *
     * @return 毫秒数时间戳
     */
    fun parseToMillis(dateString: String?, pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
        val sdf = SimpleDateFormat(pattern) // 日期格式
        return sdf.parse(dateString).time
    }

    /** 时长(秒)转为时分秒 */
    fun formatHms(seconds: String): String {
        // Decimal input is truncated toward zero, so "3725.6" becomes 3725 seconds, giving 1 hour,
        // 2 minutes and 5 seconds.
        val sec: Long = BigDecimal.valueOf(seconds.toDouble()).toLong()
        val hour = sec / 3600
        val minute = sec % 3600 / 60
        val second = sec % 60
        // Each part gets a leading zero only below 10, so 3725 gives "01:02:05"; hours above 99
        // print in full, as in 360000 seconds giving "100:00:00".
        return "${if (hour > 9)"$hour" else "0$hour"}:${if (minute > 9) minute else "0$minute"}:${if (second > 9) second else "0$second"}"
    }

    /**
     * Cuts at the first dot before formatting, so "90.9" becomes "90" and then "00:01:30".
     */
    fun formatDurationTrimmed(str: String): String {
        // 截掉小数部分
        val duration =
            if (str.contains(".")) str.subSequence(0, str.indexOf(".")) else str
        return formatHms(duration.toString())
    }

    fun formatTime(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(Date(time))
    }

    /**
     * 将分秒转换为分秒格式,例子01′49″
     */
    fun formatMinutesSeconds(seconds: String): String {
        val sec: Long = BigDecimal.valueOf(seconds.toDouble()).toLong()
        val minute = sec / 60
        val second = sec % 60
        // Minutes are not folded into hours: 3700 seconds gives "61′40″".
        return "${if (minute > 9) minute.toString() else "0$minute"}′${if (second > 9) second else "0$second"}″"
    }

    /**
     * 将分秒转换为分秒格式,例子1分49秒
     */
    fun formatMinutesSecondsText(seconds: String): String {
        val sec: Long = BigDecimal.valueOf(seconds.toDouble()).toLong()
        val minute = sec / 60
        val second = sec % 60
        // No zero padding here: 125 seconds gives "2分5秒".
        return "${minute}分${second}秒"
    }

    /**
     * 指定日期的本月开始和结束日期
     */
    fun monthRange(pattern: String = "yyyy-MM-dd", date: Date? = Date()): Pair<String, String> {
        // Setting year, month and day 1 in one call moves the calendar to the first day of the
        // given date's month.
        val calendar = Calendar.getInstance()
        calendar.time = date
        // 设置为当月第一天
        calendar[calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)] = 1

        val sdf = SimpleDateFormat(pattern)
        val month1 = sdf.format(calendar.time)

        val calendar2 = Calendar.getInstance()
        calendar2.time = date
        // 设置为当月第一天
        calendar2[calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH)] = 1

        // 回滚到当月最后一天
        calendar2.roll(Calendar.DATE, -1)
        // Rolling DATE back from day 1 wraps within the same month without changing it, so the
        // result is the month's last day, such as 29 for a leap-year February.
        val month2 = sdf.format(calendar2.time)
        return Pair(month1, month2)
    }

    /**
     * Compares calendar days by day of year (pattern D), not 24-hour spans: the same day gives 今天
     * and the previous day gives 昨天.
     */
    fun formatDayLabel(milSecond: Long): String {
        val date = Date(milSecond)
        val cYear = SimpleDateFormat("yyyy").format(date)
        val cDay = SimpleDateFormat("D").format(date)
        val nDate = Date(System.currentTimeMillis())
        val nYear = SimpleDateFormat("yyyy").format(nDate)
        val nDay = SimpleDateFormat("D").format(nDate)
        var label = when {
            nYear.toInt() - cYear.toInt() == 1 -> {
                // Across a year change, only the new year's day 1 can have a yesterday: it matches
                // when the old date is the old year's last day, 366 in leap years and 365
                // otherwise.
                if (nDay.toInt() == 1) {
                    var lastDay = if (cYear.toInt() % 400 == 0 || cYear.toInt() % 4 == 0 && cYear.toInt() % 100 != 0) 366 else 365

                    if (cDay.toInt() == lastDay) {
                        "昨天"
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }

            nYear.toInt() == cYear.toInt() && nDay.toInt() - cDay.toInt() == 1 -> {
                "昨天"
            }

            nYear.toInt() == cYear.toInt() && nDay.toInt() - cDay.toInt() == 0 -> {
                "今天"
            }

            else -> {
                ""
            }
        }

        // Without a label, month and day are shown instead; either form puts the time on a second
        // line.
        return if (label.isNullOrEmpty()) {
            SimpleDateFormat("MM-dd\nHH:mm").format(date)
        } else {
            "$label\n${SimpleDateFormat("HH:mm").format(date)}"
        }

    }

    // mill: 毫秒时间戳
    fun formatTimeAgo(mill: Long): String? {
        val date = Date(mill)

        val minute: Long = 1000 * 60
        val hour = minute * 60
        val day = hour * 24
        val month = day * 31
        val year = month * 12
        // A future timestamp gives a negative difference, which passes every check below and ends
        // as 刚刚.
        val diff: Long = Date().time - date.time
        var r: Long
        // Anything more than 31 days ago returns null rather than a label.
        if (diff > year) {
            r = diff / year
            return null
        }
        if (diff > month) {
            r = diff / month
            return null
        }
        if (diff > day) {
            r = diff / day
            // Integer division: 36 hours gives r = 1 and 昨天, while 50 hours gives 2天前.
            return if (r == 1L) "昨天" else "${r}天前"
        }
        if (diff > hour) {
            r = diff / hour
            return "${r}小时前"
        }
        if (diff > minute) {
            r = diff / minute
            return "${r}分钟前"
        }
        // A difference of exactly one minute fails the strict comparison above, so it is still 刚刚.
        return "刚刚"
    }

    fun formatNow(pattern: String = "yyyy-MM-dd"): String {
        val sdf = SimpleDateFormat(pattern)
        val now = Date(System.currentTimeMillis())
        return sdf.format(now)
    }

    fun weekRange(pattern: String = "yyyy-MM-dd"): Pair<String, String> {
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat(pattern)

        cal.firstDayOfWeek = Calendar.MONDAY
        // With Monday as the first day, setting DAY_OF_WEEK to Monday moves to this week's Monday,
        // even when today is Sunday.
        cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val weekStart = sdf.format(cal.time)

        val cal2 = Calendar.getInstance()
        cal2.firstDayOfWeek = Calendar.MONDAY
        cal2[Calendar.DAY_OF_WEEK] = cal2.firstDayOfWeek + 6
        val weekEnd = sdf.format(cal2.time)
        return Pair(weekStart, weekEnd);
    }

    fun yearRange(pattern: String = "yyyy-MM-dd"): Pair<String, String> {
        val sdf = SimpleDateFormat(pattern)
        val calendar = Calendar.getInstance()
        // clear() resets every field, so setting only YEAR yields January 1 at midnight; Date.year
        // counts from 1900, which is why 1900 is added.
        calendar.clear()
        calendar[Calendar.YEAR] = Date(System.currentTimeMillis()).year + 1900
        val year1 = sdf.format(calendar.time)

        val yearEnd = Calendar.getInstance()
        yearEnd.clear()
        yearEnd[Calendar.YEAR] = Date(System.currentTimeMillis()).year + 1900
        // Rolling day-of-year back from day 1 wraps to the same year's last day, 365 or 366.
        yearEnd.roll(Calendar.DAY_OF_YEAR, -1)
        val year2 = sdf.format(yearEnd.time)

        return Pair(year1, year2)
    }
}
