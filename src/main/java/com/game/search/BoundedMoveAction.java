/*
 * Moves a widget by accelerating it. Each step adds velocityX and velocityY, scaled by the step in
 * seconds, to the target's velocity and clamps that velocity into lowerBounds when set. It then
 * moves the position by the new velocity and clamps it into upperBounds when set. Any clamp
 * latches clamped, and isFinished then queues the chained action on the target, notifies the
 * listener and reports finished. setVelocity clears both bound flags, so bounds must be set after
 * init or setVelocity.
 */
package com.game.search;

class BoundedMoveAction extends ChainedAction {

	ActionListener listener;

	boolean clamped;
	Rect lowerBounds;
	Rect upperBounds;

	boolean hasUpperBounds;
	boolean hasLowerBounds;

	float velocityX;
	float velocityY;

	BoundedMoveAction() {
		clamped = false;
		hasUpperBounds = false;
		hasLowerBounds = false;
		velocityX = velocityY = 0;
		listener = null;

		lowerBounds = null;
		upperBounds = null;
	}

	@Override
	public final void begin(final Widget target) { }

	@Override
	public final boolean isFinished(final Widget target, final int step) {
		if (clamped) {
			if (getNext() != null) {
				getTarget().addAction(getNext());
			}
			if (listener != null) {
				listener.onAction(this, target);
			}
		}
		return clamped;
	}

	@Override
	public final void step(final Widget target, final int step) {
		// step is in milliseconds, so 16 ms gives a delta of 0.016 s, and a velocityX of 100 adds
		// 1.6 to the target's x velocity.
		float delta = step / 1000.0f;
		float nextX = target.velocity.x + velocityX * delta;
		if (hasLowerBounds) {
			if (nextX <= lowerBounds.left) {
				clamped = true;
				nextX = lowerBounds.left;
			}
			if (nextX >= lowerBounds.right) {
				clamped = true;
				nextX = lowerBounds.right;
			}
		}
		target.velocity.x = nextX;

		float nextY = target.velocity.y + velocityY * delta;
		if (hasLowerBounds) {
			if (nextY <= lowerBounds.top) {
				clamped = true;
				nextY = lowerBounds.top;
			}
			if (nextY >= lowerBounds.bottom) {
				clamped = true;
				nextY = lowerBounds.bottom;
			}
		}
		target.velocity.y = nextY;

		// The position uses the velocity just stored, so a clamped velocity is what drives the
		// move.
		float fx = target.getX() + target.velocity.x * delta;
		if (hasUpperBounds) {
			if (fx <= upperBounds.left) {
				clamped = true;
				fx = upperBounds.left;
			}
			if (fx >= upperBounds.right) {
				clamped = true;
				fx = upperBounds.right;
			}
		}

		float fy = target.getY() + target.velocity.y * delta;
		if (hasUpperBounds) {
			if (fy <= upperBounds.top) {
				clamped = true;
				fy = upperBounds.top;
			}
			if (fy >= upperBounds.bottom) {
				clamped = true;
				fy = upperBounds.bottom;
			}
		}

		target.setPosition(fx, fy);
	}

	public final BoundedMoveAction init(final float velx, final float vely, final ActionListener listener) {
		super.self();
		setVelocity(velx, vely);
		this.listener = listener;
		return this;
	}

	public final void setVelocity(final float velx, final float vely) {
		clamped = false;
		hasUpperBounds = false;
		hasLowerBounds = false;
		velocityX = velx;
		velocityY = vely;
	}

	public final void setUpperBounds(final float left, final float top, final float right, final float bottom) {
		// The Rect is allocated on the first call and reused on later calls, and the same holds
		// for lowerBounds.
		if (upperBounds == null) {
			upperBounds = new Rect().init(left, top, right, bottom);
		}
		else {
			upperBounds.set(left, top, right, bottom);
		}
		hasUpperBounds = true;
	}

	public final void setLowerBounds(final float left, final float top, final float right, final float bottom) {
		if (lowerBounds == null) {
			lowerBounds = new Rect().init(left, top, right, bottom);
		}
		else {
			lowerBounds.set(left, top, right, bottom);
		}
		hasLowerBounds = true;
	}
}
