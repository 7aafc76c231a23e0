/*
 * step counts elapsed milliseconds. Once they reach threshold, isFinished notifies the listener
 * and queues the chained action on the target. It then finishes, or with repeat it restarts from
 * zero.
 */
package com.game.search;

class TimerAction extends ChainedAction {

	TimerAction() {
		threshold = 0;
		listener = null;
		duration = 0;
		repeat = false;
		elapsed = 0; 
	}

	@Override
	public final void begin(final Widget target) {
		elapsed = 0; 
	}

	@Override
	public final boolean isFinished(final Widget target, int step) {
		if (elapsed >= threshold) {
			if (listener != null) {
				listener.onAction(this, target);
			}
			if (getNext() != null) {
				getTarget().addAction(getNext());
			}
			if (!repeat) {
				return true;
			}
			// Overshoot is dropped: with threshold 100 and 30 ms steps, the timer fires at 120 and
			// restarts from 0, not 20.
			resetTimer();
		}
		return false;
	}

	@Override
	public final void step(Widget target, int step) {
		elapsed += step; 
	}
	
	public final TimerAction init(final int threshold, final int duration, final ActionListener listener, final boolean repeat) {
		super.self();
		configure(threshold, duration, listener, repeat);
		return this;
	}
	
	public final void configure(final int threshold, final int duration, final ActionListener listener, final boolean repeat) {
		this.threshold = threshold;
		this.duration = duration;
		this.listener = listener;
		this.repeat = repeat;
	}

	public final void resetTimer() {
		elapsed = 0;
	}

	int threshold;
	ActionListener listener;
	int duration;
	boolean repeat;
	int elapsed;
}
