/*
 * On every weather change event, sets the world's weather duration to zero. The event itself is
 * not cancelled.
 */
package de.beltaria.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class onWeather implements Listener {

    @EventHandler
    public void onW(WeatherChangeEvent e) {
        e.getWorld().setWeatherDuration(0);
    }

}
