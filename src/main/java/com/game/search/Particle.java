package com.game.search;

class Particle extends Sprite {

	/*
	 * fields
	 */

	/**
	 * The listener.
	 */
	ParticleEmitter listener = null;

	/**
	 * The unbounded.
	 */
	boolean unbounded = true;

	/**
	 * The minimum Y.
	 */
	float minY = 0.0F;

	/**
	 * The maximum Y.
	 */
	float maxY = 0.0F;

	/**
	 * The minimum X.
	 */
	float minX = 0.0F;

	/**
	 * The maximum X.
	 */
	float maxX = 0.0F;

	/**
	 * The growth X.
	 */
	float growthX = 0.0F;

	/**
	 * The growth Y.
	 */
	float growthY = 0.0F;

	/**
	 * The age.
	 */
	int age = 0;

	/**
	 * The lifetime.
	 */
	int lifetime = 0;

	/**
	 * The growth radius.
	 */
	float growthRadius = 0.0F;

	/**
	 * The acceleration X.
	 */
	float accelX = 0.0F;

	/**
	 * The acceleration Y.
	 */
	float accelY = 0.0F;

	/**
	 * The drag.
	 */
	float drag = 0.0F;

	/**
	 * The spin.
	 */
	float spin = 0.0F;

	/*
	 * overrides
	 */

	@Override
	public final void update(int dt) {
		// The base update runs first; inactive particles then skip aging and motion.
		super.update(dt);
		if (!isActive()) {
			return;
		}
		// Age adds up dt and the test is strict, so with lifetime 100 a particle still lives at
		// age exactly 100.
		if ((age += dt) > lifetime) {
			kill();
			return;
		}
		if (growthX != 0.0F || growthY != 0.0F) {
			float newWidth = getWidth() + growthX * dt;
			float newHeight = getHeight() + growthY * dt;
			// Shrinking to zero or below kills the particle instead of setting a nonpositive size.
			if (newWidth <= 0.0F || newHeight <= 0.0F) {
				kill();
				return;
			} else
				setSize(newWidth, newHeight, true, true);
		}
		if (spin != 0.0F) {
			setRotation(getRotation() + spin * dt);
		}
		if (growthRadius != 0.0F) {
			float newRadius = getAlpha() + growthRadius * dt;
			if (newRadius <= 0.0F) {
				kill();
				return;
			} else
				setAlpha(newRadius, true);
		}
		velocity.x += accelX * dt;
		velocity.y += accelY * dt;
		if (drag > 0.0F) {
			// Drag removes drag*dt of the velocity each step, e.g. drag 0.01 with dt 16 takes off
			// 16%.
			velocity.x -= drag * velocity.x * dt;
			velocity.y -= drag * velocity.y * dt;
		}
		setPosition(getX() + velocity.x * dt, getY() + velocity.y * dt);
		// Bounds are checked after the move, and only once setBounds has been called.
		if (!unbounded && (getX() < minX || getX() > maxX || getY() < minY || getY() > maxY))
			kill();
	}

	/**
	 * Initializes a particle.
	 * 
	 * @param argTexture the texture
	 * @param argListener the listener
	 */
	public final Particle init(SpriteSheet argTexture, ParticleEmitter argListener) {
		super.init(argTexture);
		listener = argListener;
		return this;
	}

	/**
	 * Deactivates the particle and notifies the listener.
	 */
	public final void kill() {
		setActive(false);
		// listener must be non-null, and every kill notifies it.
		listener.onParticleEnd(this);
	}

	/**
	 * Sets the bounds.
	 * 
	 * @param argMinY the minimum Y
	 * @param argMaxY the maximum Y
	 * @param argMinX the minimum X
	 * @param argMaxX the maximum X
	 */
	public final void setBounds(float argMinY, float argMaxY, float argMinX, float argMaxX) {
		// The arguments run Y first, then X.
		unbounded = false;
		minY = argMinY;
		maxY = argMaxY;
		minX = argMinX;
		maxX = argMaxX;
	}
}
