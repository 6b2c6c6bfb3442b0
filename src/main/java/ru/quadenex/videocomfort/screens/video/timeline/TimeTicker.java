/*
 * Chooses a tick step for the timeline, rounds timestamps to it, reports its length and formats
 * labels. The step unit is the largest calendar field, from year down to second, present in the
 * time covered by 2.5 tick spacings. Hours, minutes and seconds are then snapped up to preset
 * amounts. configure must run first, since every other method reads the unit, amount, zone and
 * formatter it sets.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import java.util.Locale;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TimeTicker {
	private static final DateTimeFieldType[] fieldTypes = new DateTimeFieldType[]{
			DateTimeFieldType.year(), DateTimeFieldType.monthOfYear(),
			DateTimeFieldType.dayOfMonth(), DateTimeFieldType.hourOfDay(),
			DateTimeFieldType.minuteOfHour(), DateTimeFieldType.secondOfMinute()
	};
	private static final int[] stepValues = new int[]{1, 2, 4, 8, 16, 24};
	private static final int[] minorSteps = new int[]{1, 2, 5, 10, 20, 30, 60};

	private DateTimeFormatter formatter;
	private int stepAmount, stepIndex;
	private DateTimeZone timeZone;

	/**
	 * Splits a duration into year, month, day, hour, minute and second counts, largest first,
	 * using fixed 30-day months and 12-month years. For example, 90,000 ms gives minute 1 and
	 * second 30.
	 */
	private static int[] splitFields(long millis) {
		int[] fields = new int[6];
		long tmp = millis / 1000L;
		fields[5] = (int) (tmp % 60L);
		tmp = tmp / 60L;
		fields[4] = (int) (tmp % 60L);
		tmp = tmp / 60L;
		fields[3] = (int) (tmp % 24L);
		tmp = tmp / 24L;
		fields[2] = (int) (tmp % 30L);
		tmp = tmp / 30L;
		fields[1] = (int) (tmp % 12L);
		tmp = tmp / 12L;
		fields[0] = (int) tmp;
		return fields;
	}

	/**
	 * Configures the step and labels spacings from given measures
	 *
	 * @param scale    time scale object bound to screen pixels
	 * @param timeZone time zone for labels
	 */

	public void configure(TimeScale scale, DateTimeZone timeZone) {
		int[] fields = splitFields(scale.toDeltaMillis(TimelineStyles.tickSpacing * 2.5f));
		// The first non-zero field sets the unit. A span under one second is all zeros, falling
		// back to index 0 with amount 0, which is then raised to 1 below.
		int step = firstNonZeroIndex(fields);
		stepIndex = step;
		stepAmount = adjustStep(fields[step], stepIndex);
		if (stepAmount == 0) stepAmount = 1;
		this.timeZone = timeZone;
		formatter = DateTimeFormat.forPattern(patternFor(stepIndex))
				.withLocale(Locale.getDefault()).withZone(timeZone);
	}

	/**
	 * Rounds the timestamp to the step used
	 *
	 * @param millis joda-time in milliseconds
	 * @return rounded milliseconds in the time zone set
	 */

	public long floorToStep(long millis) {
		return roundToStep(millis, 0);
	}

	/**
	 * Rounds next timestamp after the step used
	 *
	 * @param millis joda-time in milliseconds
	 * @return rounded milliseconds in the time zone set
	 */

	public long ceilToStep(long millis) {
		return roundToStep(millis, 1);
	}

	public String format(long value) {
		return formatter.print(value);
	}

	/**
	 * Uses the same fixed 30-day months and 360-day years as splitFields, not calendar lengths.
	 */
	public Duration stepDuration() {
		switch (stepIndex) {
			case 0:
				return Duration.standardDays(stepAmount * 12 * 30);
			case 1:
				return Duration.standardDays(stepAmount * 30);
			case 2:
				return Duration.standardDays(stepAmount);
			case 3:
				return Duration.standardHours(stepAmount);
			case 4:
				return Duration.standardMinutes(stepAmount);
			case 5:
				return Duration.standardSeconds(stepAmount);
			default:
				return Duration.millis(stepAmount);
		}
	}

	private long roundToStep(long millis, int roundLevel) {
		DateTimeField field = fieldTypes[stepIndex].getField(ISOChronology.getInstance(
				timeZone));
		// Truncates the timestamp to the start of the current unit, for example to the start of
		// the minute.
		long year = field.roundFloor(millis);
		int floor = field.get(millis);
		// Turns the field value into an offset to a multiple of stepAmount, either below it or,
		// with roundLevel 1, the next one up. For minute 37 with step 10, floor gives -7 and
		// ceiling gives +3. An exact multiple still moves one full step up for ceiling.
		floor = (floor / stepAmount + roundLevel) * stepAmount - floor;
		return field.add(year, floor);
	}

	private static int firstNonZeroIndex(int[] array) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] != 0) {
				return i;
			}
		}
		return 0;
	}

	private static int adjustStep(int amount, int stepIndex) {
		switch (stepIndex) {
			case 0:
			case 1:
			case 2:
				return amount;
			case 3:
				amount = nextStep(amount, stepValues);
				break;
			case 4:
			case 5:
				amount = nextStep(amount, minorSteps);
				break;
		}
		return amount;
	}

	/**
	 * Returns the first preset at least as large as the amount, or the amount itself if it exceeds
	 * every preset. For example, 7 hours becomes 8 and 3 minutes becomes 5.
	 */
	private static int nextStep(int smaller, int[] steps) {
		for (int step : steps) {
			if (step >= smaller) {
				return step;
			}
		}
		return smaller;
	}

	/**
	 * The doubled single quotes in these patterns print a literal apostrophe between fields.
	 */
	private static String patternFor(int index) {
		switch (index) {
			case 0:
				return "yyyy";
			case 1:
				return "MMM''yyyy";
			case 2:
				return "dd''MMM";
			case 3:
			case 4:
				return "HH:mm";
			case 5:
			case 6:
				return "mm:ss";
			default:
				return "";
		}
	}
}
