/*
 * Text cell for one calendar day that shows the day-of-month number. Below the number it draws up
 * to five coloured dots for that day's events, or it fills a circle when the cell is selected.
 * bindDay takes the dot colours from server day data through the session's event-kind colour
 * cache, setDay and reset clear them, and onDraw renders the result. Dot paints are cached per
 * colour and dropped on each rebind.
 */
package ru.quadenex.videocomfort.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import io.swagger.server.network.models.UserEstoreCalendarDayStructType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import ru.quadenex.videocomfort.model.EventKindCache;
import ru.quadenex.videocomfort.model.SessionState;

public class CalendarDayView extends AppCompatTextView {

	final List<Integer> eventColors = new ArrayList<>();

	@Nullable
	LocalDate day;

	@SuppressLint("UseSparseArrays")
	final Map<Integer, Paint> dotPaints = new HashMap<>();

	Paint selectedPaint;
	int accentColor;

	public CalendarDayView(Context context) {

		super(context);
		initColors();
	}

	public CalendarDayView(Context context, AttributeSet attrs) {

		super(context, attrs);
		initColors();
	}

	public CalendarDayView(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		initColors();
	}

	protected void initColors() {

		accentColor = ContextCompat.getColor(getContext(), 2131099992);
		selectedPaint = createPaint(ContextCompat.getColor(getContext(), 2131099978));
	}

	protected void addEventColor(@NonNull Integer color) {

		// Limits the row to five dots and drops repeated colours, so two event kinds that share a
		// colour produce a single dot.
		if (eventColors.size() < 5 && !eventColors.contains(color)) {

			eventColors.add(color);
		}
	}

	@NonNull
	protected Paint getDotPaint(@NonNull Integer color) {

		Paint paint = dotPaints.get(color);
		if (paint == null) {

			paint = createPaint(color);
			dotPaints.put(color, paint);
		}
		return paint;
	}

	@Nullable
	public LocalDate getData() {

		return day;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (isSelected()) {

			int radX = getWidth() / 2;
			int radY = getHeight() / 2;
			// The radius is the smaller half-dimension, so the circle fits inside a cell that is
			// not square.
			canvas.drawCircle(radX, radY, radX > radY ? radY : radX, selectedPaint);
		} else if (eventColors.size() > 0) {

			// Dots sit on slots of width/7. With width 70 and three colours, the slot is 10, the
			// radius 4 and the offset 15, so the first x is 15 + (2*10)/2 = 25 and the dots land
			// at 25, 35 and 45. That centres them like the full five-dot row from 15 to 55.
			int cnt = Math.min(5, eventColors.size());
			float days = getWidth() / 7.0f;
			float r = (days) / 2.5f;
			float offset = days * 1.5f;
			float xLeft = offset + ((5 - cnt) * days) / 2;
			float y = getHeight() - offset;

			for (int eventColor : eventColors) {

				canvas.drawCircle(xLeft, y, r, getDotPaint(eventColor));
				xLeft += days;
			}
		}
		// The superclass draws last so the day number appears on top of the circle or dots.
		super.onDraw(canvas);
	}

	public void setDay(@NonNull LocalDate day) {

		eventColors.clear();
		this.day = day;
		dotPaints.clear();
		setEnabled(false);
		setText(String.valueOf(day.getDayOfMonth()));
	}

	@NonNull
	protected Paint createPaint(int color) {

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		return paint;
	}

	public void reset() {

		eventColors.clear();
		day = null;
		dotPaints.clear();
		setEnabled(false);
		setSelected(false);
		setText(null);
	}

	public void bindDay(@NonNull UserEstoreCalendarDayStructType days, @NonNull SessionState cache) {

		eventColors.clear();
		EventKindCache eventCache = cache.getKindCache();
		List<Integer> eventKinds = days.getEvents();
		if (eventKinds != null) {

			for (Integer eventKind : eventKinds) {

				addEventColor(eventCache.getKindColor(eventKind));
			}
		}
		// The archive dot is added after the event kinds, so it is dropped when five kind colours
		// already fill the row.
		if (Boolean.TRUE.equals(days.getArchive())) {

			addEventColor(accentColor);
		}
		day = days.getDay();
		dotPaints.clear();
		if (day != null) {

			setText(String.valueOf(day.getDayOfMonth()));
		} else {

			setText(null);
		}
	}
}
