/*
 * Parses an RSS document with SAX and collects one RSSEntry per item element, taking the text of
 * its title. The state lives in fields that are shared across the SAX callbacks. entries is
 * renewed by each parse, current is the item being read, and text buffers the character data since
 * the latest start tag.
 */
package ru.jalmerix.shaderforminecraft.utils;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import ru.jalmerix.shaderforminecraft.models.rss.RSSEntry;

/**
 * Reads the items of an RSS feed with SAX.
 */
public class RSSParser extends DefaultHandler {
    private List<RSSEntry> entries;
    private RSSEntry current;
    private StringBuilder text;

    /**
     * The feed's items, in feed order.
     */
    public List<RSSEntry> parse(InputSource source) throws Exception {
        // A new list on each call, so the same parser can parse again without old entries.
        entries = new ArrayList<>();
        SAXParserFactory.newInstance().newSAXParser().parse(source, this);
        return entries;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("item".equals(qName)) {
            current = new RSSEntry();
        }
        // The buffer restarts at every start tag, so for <title>A <b>B</b></title> the title ends
        // up as "B".
        text = new StringBuilder();
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Outside an item, for example the channel's own title, current is null and nothing is
        // recorded.
        if (current == null) {
            return;
        }
        if ("title".equals(qName)) {
            // trim drops the spaces and line breaks around the title text.
            current.setTitle(text.toString().trim());
        } else if ("item".equals(qName)) {
            entries.add(current);
            current = null;
        }
    }
}
