/*
 * Declares a single-call Binder interface through which one process asks another for its process
 * name. A service-side subclass of Stub supplies getProcessName and hands itself out as the
 * IBinder. A client passes the IBinder it receives to Stub.asInterface, which returns that same
 * object when both sides share a process, or otherwise a Proxy that sends the call across
 * processes. Proxy writes the interface token and onTransact checks it, so both sides must agree
 * on DESCRIPTOR and the transaction code.
 */
package com.dn.keepliveprocess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteConnection extends IInterface {
    public String getProcessName() throws RemoteException;

    /**
     * Placeholder whose two methods both return null, for places where a non-null RemoteConnection
     * is required.
     */
    class Default implements RemoteConnection {
        @Override
        public String getProcessName() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements RemoteConnection {
        private static final String DESCRIPTOR = "com.dn.keepliveprocess.RemoteConnection";
        static final int TRANSACTION_getProcessName = 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteConnection asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof RemoteConnection) {
                return (RemoteConnection) iInterface;
            }
            return new Stub.Proxy(binder);
        }

        public static RemoteConnection getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null value is kept; later calls return false and leave the stored one
         * unchanged.
         */
        public static boolean setDefaultImpl(RemoteConnection remoteConnection) {
            if (Stub.Proxy.sDefaultImpl == null && remoteConnection != null) {
                Stub.Proxy.sDefaultImpl = remoteConnection;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is handled below, INTERFACE_TRANSACTION is answered with the descriptor, and
            // any other code goes to Binder's own handling.
            if (code != TRANSACTION_getProcessName) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            String processName = this.getProcessName();
            // Writes the no-exception marker and then the string; Proxy.getProcessName reads them
            // back in the same order.
            reply.writeNoException();
            reply.writeString(processName);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements RemoteConnection {
            /**
             * Static, and so shared by every Proxy in the process; it is consulted only when
             * transact reports the call unhandled.
             */
            public static RemoteConnection sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getProcessName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes a blocking call that waits for the reply parcel.
                    boolean handled = this.mRemote.transact(TRANSACTION_getProcessName, data, reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getProcessName();
                    }
                    // Rethrows any exception that the remote side wrote into the reply, before the
                    // name is read.
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    // Both parcels come from Parcel.obtain and are recycled in finally, even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
