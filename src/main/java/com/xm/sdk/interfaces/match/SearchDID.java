/*
 * Broadcasts a search request over UDP and collects replies from devices on the local network,
 * reporting each distinct device once through the listener. Every startSearch overload resets the
 * per-search state and calls Search, which opens a fresh socket and starts two threads: a sending
 * thread that repeats the broadcast every 200 ms and a receiving thread that parses replies until
 * the timeout. Replies with one header are parsed directly into DevSearchInfo. Replies with
 * another header are accumulated in apByteBuffer and parsed as a 16-byte header followed by a
 * serial block. The socket and the isSearch flag are static, so every instance shares them, and
 * both threads stop through that flag.
 */
package com.xm.sdk.interfaces.match;

import com.xm.sdk.bean.APResultInfo;
import com.xm.sdk.bean.ByteStream;
import com.xm.sdk.bean.ByteUtil;
import com.xm.sdk.bean.DevSearchInfo;
import com.xm.sdk.bean.DevSearchParams;
import com.xm.sdk.bean.PacketBuilder;
import com.xm.sdk.interfaces.SearchDIDListener;
import com.xm.sdk.log.XMLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;

/**
 * The class provides LAN device search function <br>
 * When you create a class object, you need to pass in a SearchDIDListener object
 * 
 * 
 */
public class SearchDID {
    /**
     * Limited broadcast address, so with DEST_PORT each request reaches every host on the local
     * segment at port 5001.
     */
    public static final String DEST_IP = "255.255.255.255";
    public static final int DEST_PORT = 5001;
    /**
     * Size of each receive buffer; DatagramSocket.receive truncates a longer datagram to this many
     * bytes.
     */
    private static final int DATA_LEN = 500;
    /**
     * Replaced by a new socket on every Search call; each thread copies the current value when it
     * is constructed.
     */
    private static DatagramSocket socket = null;

    static byte[] inBuff = new byte[DATA_LEN];

    /**
     * Outgoing request packet; PacketSendThread replaces its buffer with the built request, so
     * inBuff is only its initial backing array.
     */
    private static DatagramPacket inPacket = new DatagramPacket(inBuff,
            inBuff.length);
    private SearchDIDListener mDelegate;
    /**
     * Static, so one flag serves all instances; it is cleared by stopSearch, by the receive
     * timeout and by a failed socket open.
     */
    public static boolean isSearch;

    /**
     * Used only when mSearchParams is null; PacketSendThread picks the longer request forms when
     * code > 0 or url is not null.
     */
    String token = "";
    ArrayList<DevSearchInfo> list = new ArrayList<DevSearchInfo>();

    int code;
    String url;

    /**
     * Milliseconds; it bounds the receive loop and sets how many broadcasts are sent.
     */
    long timeOut;

    PacketReceiveThread m_PacketThread;
    PacketSendThread m_SendThread;

    private DevSearchParams mSearchParams;

    /**
     * Searches for 6000 ms and keeps token, code and url from any earlier call on this instance,
     * because only the string overloads set them.
     */
    public void startSearch() {
        mSearchParams = null;
        timeOut = 6000;
        isSearch = true;
        list = new ArrayList<DevSearchInfo>();
        apByteBuffer.reset();
        Search();
    }

    /**
     * Example: with timeOut 0 the receive loop ends after its first pass, and the sender's count
     * falls back to 20, but the cleared flag and closed socket stop it then.
     */
    public void startSearch(long timeOut) {
        mSearchParams = null;
        this.timeOut = timeOut;
        isSearch = true;
        list = new ArrayList<DevSearchInfo>();
        apByteBuffer.reset();
        Search();
    }

    /**
     * Search with additional parameters
     *
     * @param mSearchParams DevSearchParams
     */
    public void startSearch(DevSearchParams mSearchParams) {
        // Null params start no threads and produce no callback.
        if (mSearchParams == null) {
            return;
        }
        // Takes the timeout from the params, or 6000 ms when absent; token, code and url stay as
        // they are, and PacketSendThread ignores them because it checks mSearchParams first.
        this.timeOut = mSearchParams.getTimeout() == null ? 6000
                : mSearchParams.getTimeout();
        this.isSearch = true;
        this.mSearchParams = mSearchParams;
        list = new ArrayList<DevSearchInfo>();
        apByteBuffer.reset();
        Search();
    }

    /**
     * start search
     *
     * @param token User Token
     */
    public void startSearch(String token) {
        mSearchParams = null;
        timeOut = 6000;
        isSearch = true;
        list = new ArrayList<DevSearchInfo>();
        this.token = token;
        apByteBuffer.reset();
        Search();
    }

    /**
     * start search
     *
     * @param token User Token
     * @param code  server id
     */
    public void startSearch(String token, int code) {
        mSearchParams = null;
        timeOut = 6000;
        isSearch = true;
        list = new ArrayList<DevSearchInfo>();
        this.token = token;
        apByteBuffer.reset();
        this.code = code;
        // Clearing url selects the token-plus-code request; with code <= 0 the token-only request
        // is sent instead.
        url = null;
        Search();
    }

    /**
     * start search
     *
     * @param token User Token
     * @param code  server id
     * @param url   server URL
     */
    public void startSearch(String token, int code, String url) {
        mSearchParams = null;
        timeOut = 6000;
        isSearch = true;
        list = new ArrayList<DevSearchInfo>();
        this.token = token;
        apByteBuffer.reset();
        this.code = code;
        this.url = url;
        Search();
    }

    /**
     * Creates a device search
     *
     * @param delegate Interface for Callback Search Results
     */
    public SearchDID(SearchDIDListener delegate) {
        this.mDelegate = delegate;
    }

    /**
     * Search device
     */
    private void Search() {
        try {
            // The socket must be assigned before the threads are constructed, because each thread
            // copies SearchDID.socket in its field initializer; a thread built earlier would hold
            // the previous search's socket.
            socket = new DatagramSocket();
            m_SendThread = new PacketSendThread();
            m_SendThread.start();
            m_PacketThread = new PacketReceiveThread();
            m_PacketThread.start();
        } catch (SocketException e) {
            e.printStackTrace();
            // On failure no thread starts and neither listener callback fires.
            XMLog.log(5, "Search online device-->error:" + e.getMessage());
            isSearch = false;
        }

    }

    /**
     * Transform byte[] to string
     *
     * @param b b
     * @return string
     */
    final public static String byte2hex(byte[] b) {
        // Masks each byte to 0..255 and writes it as two zero-padded hex digits, so {0x0A, (byte)
        // 0xFF} gives "0AFF".
        if (b == null) {
            throw new IllegalArgumentException(
                    "Argument b ( byte array ) is null! ");
        }
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            stmp = Integer.toHexString(b[n] & 0xff);
            hs = hs + ((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return hs.toUpperCase();

    }

    /**
     * Accumulates replies carrying the 0x11AA22BB header; it is reset at each startSearch and
     * whenever a declared payload length does not fit.
     */
    ByteStream apByteBuffer = new ByteStream();

    /**
     * Each pass sleeps 200 ms and then blocks up to 1000 ms for a datagram, so the timeout check
     * can run up to about 1.2 s late.
     */
    class PacketReceiveThread extends Thread {
        private final DatagramSocket socket = SearchDID.socket;

        @Override
        public void run() {
            byte[] data = new byte[DATA_LEN];
            DatagramPacket udpPacket = new DatagramPacket(data, data.length);
            long timeStart = System.currentTimeMillis();
            while (isSearch == true) {
                boolean received = false;
                try {
                    Thread.sleep(200);
                    try {
                        socket.setSoTimeout(1000);
                    } catch (SocketException e) {
                    }
                    try {
                        socket.receive(udpPacket);
                        received = true;
                    } catch (IOException e) {
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                int len = udpPacket.getLength();
                byte[] temp = new byte[len];
                System.arraycopy(data, 0, temp, 0, len);
                byte[] tempData = new byte[4];
                System.arraycopy(data, 0, tempData, 0, 4);
                // When nothing arrived, data still holds the previous datagram, so id is forced to
                // 0 to keep that datagram from being parsed again.
                int id = received ? ByteUtil.bytesToInt(tempData) : 0;
                if (id == 0x55AA55AA) {
                    DevSearchInfo info = getInfo(temp);

                    // Repeated broadcasts make devices answer several times; isAdd drops repeated
                    // DIDs, so the listener sees each device once per search.
                    if (isAdd(info)) {
                        mDelegate.onSearchNewDevice(info);
                    }
                } else if (id == 0x11AA22BB) {
                    apByteBuffer.append(temp);
                    APResultInfo apResult = getAPResultInfo(apByteBuffer
                            .read(16));
                    if (apResult != null && apResult.getLength() > 0) {
                        // The payload must fit in this datagram after the 16-byte header; a
                        // 52-byte datagram accepts a declared length of up to 36, enough for a
                        // 32-byte serial and a 4-byte type.
                        if (apResult.getLength() <= len - 16) {
                            getSN(apResult.getType(),
                                    apByteBuffer.read(apResult.getLength()));
                        } else {
                            XMLog.log(5, "ap result length-->" + apResult.getLength());
                            apByteBuffer.reset();
                        }
                    }
                }
                // Closing here also makes the next send in PacketSendThread throw, which ends that
                // thread. onSearchTimeOut fires only in this branch, so stopSearch ends the loop
                // without it unless the time has also run out.
                if (System.currentTimeMillis() - timeStart > timeOut) {
                    isSearch = false;
                    socket.close();
                    mDelegate.onSearchTimeOut();
                    XMLog.log(2, "udpPacket Thread-->over");
                }
            }
            // After the timeout branch this second close has no effect; it is the close that runs
            // when the loop ends through stopSearch.
            socket.close();
        }

    }

    /**
     * Transform byte[] to APResultInfo
     *
     * @param data data
     * @return APResultInfo
     */
    private APResultInfo getAPResultInfo(byte[] data) {
        // Reads the header as four 4-byte integers at offsets 0, 4, 8 and 12: marker, type,
        // payload length and status. A short input or a wrong marker returns null.
        if (data == null || data.length < 16) {
            return null;
        }
        APResultInfo info = new APResultInfo();
        int id = 0x11AA22BB;
        byte[] tempData = new byte[4];
        System.arraycopy(data, 0, tempData, 0, 4);

        if (ByteUtil.bytesToInt(tempData) != id) {
            return null;
        }

        tempData = new byte[4];
        System.arraycopy(data, 4, tempData, 0, 4);
        info.setType(ByteUtil.bytesToInt(tempData));

        tempData = new byte[4];
        System.arraycopy(data, 8, tempData, 0, 4);
        info.setLength(ByteUtil.bytesToInt(tempData));

        tempData = new byte[4];
        System.arraycopy(data, 12, tempData, 0, 4);
        info.setStatus(ByteUtil.bytesToInt(tempData));

        return info;
    }

    /**
     * Transform byte[] to DevSearchInfo
     *
     * @param data data
     * @return DevSearchInfo
     */
    public static DevSearchInfo getInfo(byte[] data) {
        DevSearchInfo mSearchInfo = new DevSearchInfo();
        int where = 0;
        if (data == null || data.length < 4) {
            XMLog.log(5, "get info error-->Parsing error, short packet");
            return null;
        }
        // Head
        int h = 0x55AA55AA;
        byte[] tempData = new byte[4];
        System.arraycopy(data, where, tempData, 0, 4);
        where += 4;
        if (ByteUtil.bytesToInt(tempData) != h) {
            XMLog.log(5, "get info error-->Parsing error," + byte2hex(data));
            return null;
        }
        // The fixed layout is 4 header + 2 length + 1 type + 1 mark + 32 DID + 16 IP + 16 device
        // type + 16 version + 4 online = 92 bytes. Packets over 110 bytes also carry a 32-byte
        // serial after the DID, giving 124.
        int required = data.length > 110 ? 124 : 92;
        if (data.length < required) {
            XMLog.log(5, "get info error-->Parsing error," + byte2hex(data));
            return null;
        }
        // Data length
        tempData = new byte[2];
        System.arraycopy(data, where, tempData, 0, 2);
        where += 2;

        // A zero or negative length field rejects the packet even when all bytes are present.
        if (ByteUtil.bytesToShort(tempData) > 0) {

            // Command type
            byte[] type = new byte[1];
            System.arraycopy(data, where, type, 0, 1);
            where += 1;

            // Data mark
            byte[] eType = new byte[1];
            System.arraycopy(data, where, eType, 0, 1);
            where += 1;

            // DID
            byte[] tempStr = new byte[32];
            System.arraycopy(data, where, tempStr, 0, tempStr.length);
            where += 32;

            try {
                // trim removes every leading and trailing char up to U+0020, so it strips the NUL
                // padding of the fixed-width field as well as spaces.
                mSearchInfo.setmDID(new String(tempStr, "utf-8").trim());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                XMLog.log(e);
            }
            if (data.length > 110) {
                XMLog.log("data.length ---->" + data.length);
                // SN
                byte[] strSN = new byte[32];
                System.arraycopy(data, where, strSN, 0, strSN.length);
                where += 32;

                try {
                    mSearchInfo.sn = new String(strSN, "utf-8").trim();
                    XMLog.log("bean.sn ---->" + mSearchInfo.sn);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    XMLog.log(e);
                }
            }
            // IP
            byte[] strIP = new byte[16];
            System.arraycopy(data, where, strIP, 0, strIP.length);
            where += 16;
            // IP, device type and version are decoded with the platform default charset, unlike
            // the DID and serial, which use UTF-8.
            mSearchInfo.setmIP(new String(strIP).trim());

            // Device type
            byte[] strDevType = new byte[16];
            System.arraycopy(data, where, strDevType, 0, strDevType.length);
            where += 16;
            mSearchInfo.setmDevType(new String(strDevType).trim());

            // Version number
            byte[] version = new byte[16];
            System.arraycopy(data, where, version, 0, version.length);
            where += 16;
            mSearchInfo.setmVersion(new String(version).trim());

            // Number of online segments
            byte[] mOLine = new byte[4];
            System.arraycopy(data, where, mOLine, 0, mOLine.length);
            mSearchInfo.setmOLine(ByteUtil.bytesToInt(mOLine));

            return mSearchInfo;
        }
        XMLog.log(5, "get info size--> <=0");
        return null;
    }

    /**
     * Uses the first 32 bytes as both serial and DID, so isAdd deduplicates these devices by
     * serial. Returns true for any payload of at least 32 bytes, even when the device was already
     * listed.
     */
    private boolean getSN(int type, byte[] data) {
        if (data == null || data.length < 32) {
            XMLog.log(5, "get SN-->short data");
            return false;
        }
        byte[] strSN = new byte[32];
        System.arraycopy(data, 0, strSN, 0, strSN.length);
        XMLog.log("cmd type --->" + type);
        try {
            String sSN = new String(strSN, "utf-8").trim();

            XMLog.log(2, "get SN-->" + sSN);

            DevSearchInfo info = new DevSearchInfo();
            info.sn = sSN;
            info.setmDID(sSN);
            // The extra 4-byte integer is read only for type 0x201 and only when at least 4 bytes
            // follow the serial.
            if (data.length >= 36 && type == 0x201) {
                //能力集类型
                byte[] apacity = new byte[4];
                System.arraycopy(data, 32, apacity, 0, 4);
                int type2 = ByteUtil.bytesToInt(apacity);
                XMLog.log("类型----》" + type2);
                info.setType(type2);
            }

            if (isAdd(info)) {
                mDelegate.onSearchNewDevice(info);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Add a device to the list unless it is already there
     *
     * @param info info
     * @return true: newly added, false: null or already in the list
     */
    private boolean isAdd(DevSearchInfo info) {
        // Checks the whole list on each call and matches by DID; this runs only on the receive
        // thread.
        if (info == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDID().equals(info.getDID())) {
                XMLog.log(2, "exist id-->" + info.getDID());
                return false;
            }
        }
        list.add(info);
        return true;
    }

    static DatagramPacket udpPacket = null;

    /**
     * Stop search
     */
    public void stopSearch() {
        // Only clears the flag; each thread sees it at its next loop check, and the receive thread
        // may still be blocked for up to 1 s.
        isSearch = false;
    }

    /**
     * Builds the request once and broadcasts it every 200 ms until isSearch clears or the count
     * runs out. Any failure, including a send on a socket the receive thread has closed, ends the
     * thread through the catch.
     */
    class PacketSendThread extends Thread {
        private final DatagramSocket socket = SearchDID.socket;

        @Override
        public void run() {
            byte[] packet = null;
            try {
                // Explicit search params take precedence over token, code and url.
                if (mSearchParams != null) {
                    if (mSearchParams.getReserve() == null) {
                        mSearchParams.setReserve(""); // reserve field must not be null
                    }
                    packet = PacketBuilder.buildPacket(mSearchParams.getToken(),
                            mSearchParams.getCode(),
                            mSearchParams.getReserve());
                } else if (code > 0 || url != null) {
                    if (url == null) {
                        packet = PacketBuilder.buildPacket(token, code);
                    } else {
                        packet = PacketBuilder.buildPacket(token, code, url);
                    }
                } else {
                    packet = PacketBuilder.buildPacket(token);
                }

                inPacket.setData(packet);
                inPacket.setLength(packet.length);
                inPacket.setPort(DEST_PORT);
                InetAddress address = InetAddress.getByName(DEST_IP);
                inPacket.setAddress(address);

                // Sets the number of broadcasts: 6000 ms / 200 gives 30 sends, about the length of
                // the receive window. A timeout under 200 ms gives 0, which falls back to 20.
                int i = (int) (timeOut / 200);
                if (i <= 0) {
                    i = 20;
                }
                while (isSearch == true) {
                    socket.send(inPacket);
                    sleep(200);
                    i--;
                    if (i <= 0) {
                        return;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
